package unnamed

/**
 * A Wi-Fi shared by QR code: its name and password.
 */
data class WifiQrInfo(
    @FieldKey("ssid") val ssid: String,
    @FieldKey("password") val password: String,
)

/** Parses this JSON text as a [T]. */
inline fun <reified T> String.toFeature(): T = ApiJson.codec.fromJsonClass(this, T::class.java)
