package unnamed

/**
 * A source of location updates: the permissions it needs, the stream of measurements, and
 * start/stop of the updates.
 */
interface LocationService {
    val permissions: PermissionSet

    val listeners: ConnectStateFlow<Measurement>

    fun start()

    fun stop()
}
