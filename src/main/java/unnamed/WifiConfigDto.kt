/*
 * Holds a Wi-Fi SSID, a password and an optional WifiInfoDto under the JsonName keys. Latitude and
 * longitude read 0.0 when config is null.
 */
package unnamed

open class WifiConfigDto {
    @JsonName("1")
    public var ssid: String = ""

    @JsonName("2")
    public var password: String = ""

    @JsonName("6")
    public var config: WifiInfoDto? = null

    val latitude: Double
        get() = config?.latitude ?: 0.0

    val longitude: Double
        get() = config?.longitude ?: 0.0

    override fun toString(): String {
        return "${WifiConfigDto::class.simpleName}: ${DefaultHolder.instance.toJson(this)}"
    }
}
