/*
 * Checks whether the GPS location provider is on and opens the system location settings screen,
 * accepting a null context in both.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

object LocationUtil {

  fun isGpsEnabled(context: Context?): Boolean {
    // The application context is used; a null context or missing service yields false.
    val locationManager =
      context?.applicationContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
  }

  fun openLocationSettings(activity: Context?) {
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    // Any exception from starting the settings screen is printed, not thrown.
    try {
      activity?.startActivity(intent)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
