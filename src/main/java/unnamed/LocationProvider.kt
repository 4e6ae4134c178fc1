package unnamed

/**
 * The last location the host's location service has fixed; an empty measurement while there is
 * none.
 */
class LocationProvider private constructor(private val manager: ManagerLifecycle) {
    fun location(): Measurement = LocationHolder.get(manager).lastLocation ?: Measurement()

    companion object {
        fun get(manager: ManagerLifecycle): LocationProvider = LocationProvider(manager)
    }
}
