package unnamed

/*
 * What fillCommonFields reads: the device manager, the current location and the event time
 * text.
 */

fun getDeviceManager(handle: Any?): DeviceInfoApi = DeviceInfoHolder.get(handle)

val DeviceInfoApi.deviceId: DeviceIdInfo
    get() = getDeviceId()

fun getLocationManager(handle: Any?): LocationReadings = LocationReadings(handle)

/** Event times as TimeFormatter writes them. */
fun formatTimestamp(context: LogContext): String = TimeFormatter.format(context.time)

/**
 * The last location measurement, read through LocationHolder when asked for.
 */
class LocationReadings(private val handle: Any?) {
    val currentLocation: Reading
        get() = Reading(LocationHolder.get(handle).lastLocation)

    /** A measurement: its point, if it has one, and its elevation. */
    class Reading(measurement: Measurement) {
        val position: Position? = measurement.location?.let {
            Position(Coordinate(CoordinateUtils.toLongitude(measurement), CoordinateUtils.toLatitude(measurement)))
        }
        val elevation: Float = measurement.scale
    }

    class Position(val coordinate: Coordinate?)

    class Coordinate(val longitude: Double, val latitude: Double)
}
