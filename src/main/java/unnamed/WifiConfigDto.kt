package unnamed

open class WifiConfigDto {
    /**
     * The JSON keys are numeric tags, not the property names.
     */
    @JsonName("1")
    public var ssid: String = ""

    @JsonName("2")
    public var password: String = ""

    @JsonName("6")
    public var config: WifiInfoDto? = null

    override fun toString(): String {
        return "${WifiConfigDto::class.simpleName}: ${DefaultHolder.instance.toJson(this)}"
    }
}
