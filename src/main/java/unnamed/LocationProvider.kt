package unnamed

/**
 * The last location the host's location service has fixed.
 */
class LocationProvider private constructor(private val manager: ManagerLifecycle) {
    fun location(): Measurement? = LocationHolder.get(manager).lastLocation

    companion object {
        fun get(manager: ManagerLifecycle): LocationProvider = LocationProvider(manager)
    }
}
