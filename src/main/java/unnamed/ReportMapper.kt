package unnamed

/**
 * Turns Wi-Fi records into the plain maps that are sent as JSON.
 */
object ReportMapper {
    fun scanInfo(info: ScanResultInfo): Map<String, Any?> = mapOf(
        "ssid" to info.key().ssid,
        "bssid" to info.key().bssid,
        "rssi" to info.signal(),
        "capabilities" to (info as? CapabilityProvider)?.getCapabilities(),
        "channel" to info.channel(),
        "keyMode" to info.keyMode().name,
    )

    fun sessionInfo(info: CapabilityProvider): Map<String, Any?> = scanInfo(info)

    fun environmentInfo(info: Any?): Any? = info
}
