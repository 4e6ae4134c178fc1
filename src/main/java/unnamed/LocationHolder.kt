package unnamed

import android.content.Context

/**
 * The device's location as the app last stored it: the measurement the location trackers saved
 * in LocationStore, or an empty Measurement when none was saved yet. Nothing is requested here.
 */
object LocationHolder {
    fun of(handle: Any?): Reading = Reading(resolveContext(handle))

    fun get(handle: Any?): Reading = of(handle)

    class Reading(private val context: Context) {
        val lastLocation: Measurement
            get() = LocationStore(context).getCurrent()

        fun current(): Measurement = lastLocation

        fun getLocation(): Measurement = lastLocation
    }
}
