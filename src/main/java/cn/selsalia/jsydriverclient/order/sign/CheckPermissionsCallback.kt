/*
 * Permission callback whose granted and denied handlers are both empty, so request results are
 * ignored.
 */
package cn.selsalia.jsydriverclient.order.sign

import com.hjq.permissions.OnPermissionCallback

internal class CheckPermissionsCallback : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
    }
}
