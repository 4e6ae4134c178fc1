package unnamed

/**
 * Creates the parts of a Wi-Fi record for a key: identity, capabilities, scanned state, router
 * and settings writer.
 */
interface WifiComponentFactory {
    fun createWifiSession(wifiId: WifiKey): WifiConfig

    fun createWifiLink(wifiId: WifiKey): SessionEventHandler

    fun createWifiInfo(wifiId: WifiKey): WifiInfo

    fun createWifiMonitor(wifiId: WifiKey): SettingsWriter

    fun createWifiState(wifiId: WifiKey): WifiState
}
