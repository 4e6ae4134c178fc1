package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

/**
 * True when either the fine or the coarse location permission is granted.
 */
fun hasLocationPermission(context: Context): Boolean =
    context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
