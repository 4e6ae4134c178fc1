/*
 * Checks that both fine and coarse location permissions are granted.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

/**
 * Location权限是否授予了
 */
fun Context.hasLocationPermission(): Boolean {
    val result0 =
        PermissionChecker2.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
    // Coarse is checked only after fine is granted; both are required for true.
    return result0 == PackageManager.PERMISSION_GRANTED &&
        PermissionChecker2.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

/**
 * Renamed on the JVM because the extension above compiles to the same static signature.
 */
@JvmName("hasLocationPermissionOf")
fun hasLocationPermission(context: Context): Boolean = context.hasLocationPermission()
