/*
 * Contract for Wi-Fi connect, password, disconnect, config and scan operations, layered on
 * WifiScanCallbacks. Every method except reset, stopScan and matchesTitle returns its result as a
 * ConnectStateFlow, so callers receive outcomes through the flow rather than as a direct return
 * value.
 */
package unnamed

import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE

interface WifiManagerApi: WifiScanCallbacks {

    fun connectWifiWithEpoch(wifi: CapabilityProvider, epoch: WifiEpoch): ConnectStateFlow<ConnectResult>

    fun connectWifi(wifi: CapabilityProvider): ConnectStateFlow<ConnectResult>

    fun getWifiEpochs(wifi: CapabilityProvider): ConnectStateFlow<List<WifiEpoch>>

    fun verifyPassword(wifiId: WifiKey, password: String): ConnectStateFlow<Boolean>

    /**
     * With the defaults, app-configured entries are kept and no network is excluded.
     */
    fun disconnect(clearAppConfiged: Boolean = false, ignoreWifiId: WifiKey? = null): ConnectStateFlow<ReportInfo>

    fun reset()

    fun saveWifiConfig(ssid: String, password: String, mac: String): ConnectStateFlow<Boolean>

    fun matchesTitle(wifiId: WifiKey, title: String): Boolean

    fun connectWithPassword(wifiId: WifiKey, password: String, keyMode: WIFI_KEY_MODE): ConnectStateFlow<ConnectResult>

    fun startScan(clearHistory: Boolean = false): ConnectStateFlow<ScanOutcome>

    fun stopScan()
}
