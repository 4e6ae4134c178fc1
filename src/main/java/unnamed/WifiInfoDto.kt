package unnamed

/**
 * Location of a Wi-Fi as sent by the server.
 */
class WifiInfoDto {
    @FieldKey("1")
    var latitude: Double = 0.0

    @FieldKey("2")
    var longitude: Double = 0.0

    @FieldKey("3")
    var scale: Float = 0f
}
