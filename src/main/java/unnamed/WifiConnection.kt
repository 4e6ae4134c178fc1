package unnamed

/**
 * A Wi-Fi network the device is connected to, named by its key (SSID and BSSID).
 */
class WifiConnection(val wifiKey: WifiKey) {
    override fun toString(): String = "WifiConnection($wifiKey)"
}
