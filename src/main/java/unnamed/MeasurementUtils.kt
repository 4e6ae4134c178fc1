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
