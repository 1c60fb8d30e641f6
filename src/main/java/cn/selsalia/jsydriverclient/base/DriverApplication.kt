/*
 * Sets up process-wide libraries when the app starts: the environment, MMKV storage, the web view
 * cache, AutoSize font handling and the refresh-layout defaults. Push, AMap privacy and
 * crash-report setup run only when the agreement flag is stored. Because they are public companion
 * functions, they can also be called outside onCreate. The class also gives CameraX its
 * configuration.
 */
package cn.selsalia.jsydriverclient.base

import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.baselibrary.webview.WebViewHelper
import cn.selsalia.jsydriverclient.KEY_IS_AGREEMENT
import cn.selsalia.jsydriverclient.help.EnvHelper
import com.amap.api.location.AMapLocationClient
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import me.jessyan.autosize.AutoSizeConfig

class DriverApplication : BaseApplication(), CameraXConfig.Provider {

    override fun onCreate() {
        super.onCreate()
        EnvHelper.setEnvironment(EnvHelper.PROD)
        // MMKV must be initialised here, before the agreement flag is read below.
        MMKV.initialize(this)
        WebViewHelper.initCacheWebView(this)
        // 屏幕适配时忽略系统字体缩放
        AutoSizeConfig.getInstance().isExcludeFontScale = true

        // 用户同意协议后才初始化第三方SDK
        if (MMKV.defaultMMKV().decodeBool(KEY_IS_AGREEMENT)) {
            initJPush()
            initAMap()
            initBugly()
        }

        // Runs whether or not the agreement flag is set.
        initSmartRefresh()
    }

    private fun initSmartRefresh() {
        // Every SmartRefreshLayout that has no header of its own gets a ClassicsHeader, and the
        // footer creator below does the same with ClassicsFooter.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }
    }

    companion object {
        fun initJPush() {

        }

        /**
         * 初始化高德地图SDK隐私合规设置
         */
        fun initAMap() {
            // AMap's privacy state is reported as shown and agreed before any location client is
            // used.
            AMapLocationClient.updatePrivacyShow(getApplication(), true, true)
            AMapLocationClient.updatePrivacyAgree(getApplication(), true)
        }

        fun initBugly() {
            CrashReport.initCrashReport(getApplication(), "YOUR_BUGLY_APP_ID", false);
        }
    }

    /**
     * CameraX uses this configuration instead of its default. It limits the cameras to the back
     * one and logs only errors.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setAvailableCamerasLimiter(CameraSelector.DEFAULT_BACK_CAMERA)
            .setMinimumLoggingLevel(Log.ERROR)
            .build()
    }
}
