package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager

/**
 * The device's last known location, as a Measurement: the freshest fix any location provider
 * still holds (point and altitude), or an empty Measurement when there is none or the location
 * permission is missing. Nothing is requested; this only reads what the system already knows.
 */
object LocationHolder {
    fun of(handle: Any?): Reading = Reading(resolveContext(handle))

    fun get(handle: Any?): Reading = of(handle)

    class Reading(private val context: Context) {
        val lastLocation: Measurement
            get() = Measurement().also { measurement ->
                lastKnown()?.let {
                    measurement.location = GeoPoint(it.latitude, it.longitude)
                    measurement.scale = it.altitude.toFloat()
                }
            }

        fun current(): Measurement = lastLocation

        fun getLocation(): Measurement = lastLocation

        private fun lastKnown(): Location? {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
            return manager.allProviders.mapNotNull { provider ->
                try {
                    manager.getLastKnownLocation(provider)
                } catch (e: SecurityException) {
                    null
                } catch (e: IllegalArgumentException) {
                    null
                }
            }.maxByOrNull { it.time }
        }
    }
}
