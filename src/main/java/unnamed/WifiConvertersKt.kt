package unnamed

import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE

fun ItemEntry.wifiId(): WifiKey {
    return WifiKey(ssid, bssid)
}

fun Measurement.applyWifiInfo(info: WifiInfoDto) {
    this.setLatitude(info.latitude)
    this.setLongitude(info.longitude)
    this.setScale(info.scale)
}

fun WifiConfig.applyWifiConfig(entry: ItemEntry) {
    val tag: NetworkTag = NetworkTag()
    tag.setLevel(entry.level?.toInt() ?: 0)
    setSecurityInfo(tag)
    keyMode =
            when {
                // WPA is checked first, so capabilities containing both WPA and WEP give WPA. Null
                // capabilities give NONE.
                entry.capabilities?.contains("WPA") == true -> WIFI_KEY_MODE.WPA
                entry.capabilities?.contains("WEP") == true -> WIFI_KEY_MODE.WEP
                else -> WIFI_KEY_MODE.NONE
            }
}

fun WifiEntry.sendConfig(dto: WifiConfigDto) {
    // A null config sets info to null rather than keeping the old value.
    info = dto.config?.let { Measurement().apply { applyWifiInfo(it) } }
}
