package unnamed

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

/**
 * Receives location updates from Android's LocationManager and turns them into [Measurement]s.
 */
interface LocationUpdateListener : LocationListener {

    /** Fills [measurement] from [location]: position and altitude. */
    fun fill(measurement: Measurement, location: Location) {
        measurement.location = GeoPoint(location.latitude, location.longitude)
        measurement.scale = location.altitude.toFloat()
    }

    fun Measurement.fillFunc(location: Location) = fill(this, location)

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit

    override fun onProviderEnabled(provider: String) = Unit

    override fun onProviderDisabled(provider: String) = Unit
}
