package cn.selsalia.baselibrary.permission

import android.Manifest
import android.app.Activity
import cn.selsalia.baselibrary.utils.showShortToast
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback

/**
 * Tells the user why a permission is asked for (message, e.g. "您正在打开相机进行扫码，", followed
 * by the permissions' names) before the system asks, and says what to do when it is refused.
 */
class PermissionInterceptor(private val message: String = "") : IPermissionInterceptor {

    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        callback: OnPermissionCallback?
    ) {
        showShortToast("${message}需要获取${permissionNames(allPermissions)}权限")
        super.launchPermissionRequest(activity, allPermissions, callback)
    }

    override fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        deniedPermissions: MutableList<String>,
        never: Boolean,
        callback: OnPermissionCallback?
    ) {
        val names = permissionNames(deniedPermissions)
        showShortToast(
            if (never) "${names}权限已被拒绝，请在系统设置中手动授予" else "${names}权限获取失败，无法使用该功能"
        )
        super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, never, callback)
    }

    private fun permissionNames(permissions: List<String>): String = permissions.map {
        when (it) {
            Manifest.permission.CAMERA -> "相机"
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION -> "定位"
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES -> "存储"
            else -> it.substringAfterLast('.')
        }
    }.distinct().joinToString("、")
}
