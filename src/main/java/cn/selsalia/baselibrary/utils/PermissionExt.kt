/*
 * Holds location helpers. requestLocationPerm asks XXPermissions for fine and coarse location and
 * turns its two callbacks into plain lambdas. checkGpsIsOpen reports whether the GPS provider is
 * on. Neither calls the other, so a caller checks both separately.
 */
package cn.selsalia.baselibrary.utils

import android.Manifest
import android.content.Context
import android.location.LocationManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

val permission_locations: List<String> =
    listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

/**
 * This getter has its own JVM name for Java callers and returns the same list.
 */
@JvmName("permissionLocations")
fun getPermission_locations(): List<String> = permission_locations

/** Asks for the location permissions; onGranted only when all are granted. */
fun Context.requestLocationPerm(onGranted: () -> Unit, onDenied: () -> Unit) {
    XXPermissions.with(this)
        .permission(permission_locations)
        .request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // A partial grant does nothing in this callback; onGranted runs only when all is
                // true.
                if (all) onGranted()
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                // The never flag is not passed on, so callers cannot tell one kind of denial from
                // another.
                onDenied()
            }
        })
}

fun checkGpsIsOpen(context: Context): Boolean {
    // A missing service, or one that is not a LocationManager, counts as GPS off instead of
    // throwing.
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}
