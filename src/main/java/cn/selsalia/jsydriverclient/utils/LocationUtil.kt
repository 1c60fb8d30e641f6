/*
 * Runs a one-shot, high-accuracy AMap location request after checking location permission and GPS,
 * and reports the result through one callback. initLocation must be called before any other
 * method, because the other fields are lateinit and read without checks. startLocation checks the
 * permission first and shows LocationTipDialog if it is missing. Accepting that dialog leads to
 * requestLocation, which checks GPS and then calls startLocation again. Each refusal path passes
 * null to the callback, and an MMKV flag records whether the user denied the permission.
 */
package cn.selsalia.jsydriverclient.utils

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import cn.selsalia.baselibrary.utils.checkGpsIsOpen
import cn.selsalia.baselibrary.utils.permission_locations
import cn.selsalia.baselibrary.utils.requestLocationPerm
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsydriverclient.KEY_IS_REJECT_OPEN_LOCATION
import cn.selsalia.jsydriverclient.view.LocationTipDialog

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.GsonUtils
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV

import java.lang.ref.WeakReference

object LocationUtil {

    /**
     * This is shared state in a singleton: a later call replaces everything, so only the most
     * recent caller's callback gets results.
     */
    fun initLocation(
        ctx: Context,
        fm: FragmentManager,
        owner: LifecycleOwner,
        locationClientWeak: WeakReference<AMapLocationClient>,
        locationCallback: ((AMapLocation?) -> Unit)?
    ) {
        this.mContextWeakRef = WeakReference(ctx)
        this.mFragmentManager = fm
        this.mLifecycleOwner = owner
        this.mLocationCallback = locationCallback
        mLocationClientWeakRef = locationClientWeak
    }

    private lateinit var mFragmentManager: FragmentManager
    private lateinit var mLifecycleOwner: LifecycleOwner

    /**
     * The Context is held weakly. Once it is collected, startLocation, requestLocation and
     * showOpenGpsDialog do nothing and the callback is never called.
     */
    private lateinit var mContextWeakRef: WeakReference<Context>

    private var mLocationCallback: ((AMapLocation?) -> Unit)? = null
    private lateinit var mLocationClientWeakRef: WeakReference<AMapLocationClient>

    fun startLocation() {
        mContextWeakRef.get()?.apply {
            if (!XXPermissions.isGranted(this, permission_locations)) {
                showUseLocationDialog()
                return
            }
            if (!checkGpsIsOpen(this)) {
                showOpenGpsDialog()
                return
            }
            this.let {
                // The listener is set again on every start. The client is read through the weak
                // reference each time, so if it has been collected, no location starts and the
                // callback never fires.
                mLocationClientWeakRef.get()?.setLocationListener { location ->
                    Log.e("zhangsan", GsonUtils.toJson(location))
                    mLocationCallback?.invoke(location)
                }
                val option = AMapLocationClientOption()
                option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                option.isOnceLocation = true
                option.isNeedAddress = true
                mLocationClientWeakRef.get()?.setLocationOption(option)
                mLocationClientWeakRef.get()?.startLocation()
            }
        }

    }

    /**
     * Like destroy below, this does nothing once the weakly held client is gone.
     */
    fun stopLocation() {
        mLocationClientWeakRef.get()?.stopLocation()
    }

    fun destroy() {
        mLocationClientWeakRef.get()?.onDestroy()
    }


    /**
     * Cancelling reports null, so a caller waiting for a location still gets an answer.
     */
    private fun showUseLocationDialog() {
        LocationTipDialog.Builder()
            .setNegativeCallback {
                mLocationCallback?.invoke(null)
            }
            .setPositiveCallback {
                requestLocation()
            }
            .show(mFragmentManager, mLifecycleOwner)
    }

    /**
     * When the permission is granted, GPS is checked before startLocation is called again, because
     * a granted permission is no use with GPS off. A denial stores true under
     * KEY_IS_REJECT_OPEN_LOCATION and reports null.
     */
    internal fun requestLocation() {
        mContextWeakRef.get()?.apply {
            this.requestLocationPerm(
                {
                    if (!checkGpsIsOpen(this)) {
                        showOpenGpsDialog()
                    } else {
                        MMKV.defaultMMKV().encode(KEY_IS_REJECT_OPEN_LOCATION, false)
                        startLocation()
                    }
                },
                {
                    MMKV.defaultMMKV().encode(KEY_IS_REJECT_OPEN_LOCATION, true)
                    "定位权限获取失败，请重新打开设置进行授权".showShortToast()
                    mLocationCallback?.invoke(null)
                }
            )
        }
    }


    internal fun showOpenGpsDialog() {
        mContextWeakRef.get()?.apply {
            CommonDialog.Builder()
                .setTitle("精确定位服务未开启")
                .setContent("请前往系统的“设置”>“隐私”>“定位服务”，允许示例物流司机端访问精确位置信息。")
                .showNegativeButton(true)
                .setNegativeButtonText("取消")
                .setNegativeCallback {
                    mLocationCallback?.invoke(null)
                }
                .setPositiveButtonText("去开启")
                .setPositiveCallback {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    this@apply.startActivity(intent)
                }
                .show(mFragmentManager, mLifecycleOwner)
        }
    }

}
