/*
 * Extension helpers that copy Wi-Fi data between types: a key from ssid and bssid, location into a
 * Measurement, level and key mode into a WifiConfig.
 */
package unnamed

import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE

fun ItemEntry.wifiId(): WifiKey {
    return WifiKey(ssid, bssid)
}

fun Measurement.applyWifiInfo(info: WifiInfoDto) {
    MeasurementUtils.setLatitude(this, info.latitude)
    MeasurementUtils.setLongitude(this, info.longitude)
    this.scale = info.scale
}

fun WifiConfig.applyWifiConfig(entry: ItemEntry) {
    val tag: NetworkTag = NetworkTag()
    tag.setLevel(entry.level?.toInt() ?: 0)
    setSecurityInfo(tag)
    setKeyMode(
            when {
                // WPA is tested first, so capabilities containing both give WPA. Null capabilities
                // give NONE.
                entry.capabilities?.contains("WPA") == true -> WIFI_KEY_MODE.WPA
                entry.capabilities?.contains("WEP") == true -> WIFI_KEY_MODE.WEP
                else -> WIFI_KEY_MODE.NONE
            })
}

fun WifiEntry.sendConfig(dto: WifiConfigDto) {
    // A null config passes null to setInfo.
    setInfo(dto.config?.let { Measurement().apply { applyWifiInfo(it) } })
}
