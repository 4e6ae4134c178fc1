package unnamed

/**
 * Sets one coordinate of a measurement, keeping the other.
 */
object MeasurementUtils {
    fun setLongitude(measurement: Measurement, longitude: Double) {
        measurement.location = GeoPoint(measurement.location?.latitude ?: 0.0, longitude)
    }

    fun setLatitude(measurement: Measurement, latitude: Double) {
        measurement.location = GeoPoint(latitude, measurement.location?.longitude ?: 0.0)
    }
}

fun Measurement.setLatitude(latitude: Double) = MeasurementUtils.setLatitude(this, latitude)

fun Measurement.setLongitude(longitude: Double) = MeasurementUtils.setLongitude(this, longitude)

/** The latitude, 0.0 without a location. */
fun Measurement.getLatitude(): Double = location?.latitude ?: 0.0

/** The longitude, 0.0 without a location. */
fun Measurement.getLongitude(): Double = location?.longitude ?: 0.0
