package unnamed

/**
 * A position as sent in location requests.
 */
class GeoLocation {
    @FieldKey("1")
    var latitude: Double = 0.0

    @FieldKey("2")
    var longitude: Double = 0.0

    @FieldKey("3")
    var altitude: Float = 0f
}
