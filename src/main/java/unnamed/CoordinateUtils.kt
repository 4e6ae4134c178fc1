package unnamed

/**
 * Latitude and longitude of a measurement; 0.0 when it has no point.
 */
object CoordinateUtils {
    fun toLatitude(measurement: Measurement?): Double = measurement?.location?.point?.lat ?: .0

    fun toLongitude(measurement: Measurement?): Double = measurement?.location?.point?.lon ?: .0
}
