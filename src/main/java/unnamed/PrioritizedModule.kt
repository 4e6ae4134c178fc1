package unnamed

import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE

/**
 * The Wi-Fi module: a kernel module with an id and a priority (higher wins) that can be switched
 * off. It scans, connects (saved, open, typed or server-supplied passwords), forgets, reports and
 * takes free-Wi-Fi notices; results come back as PendingResult streams.
 */
interface PrioritizedModule : WifiScanCallbacks, StableIdentifiable {
    override val id: SubManagerId

    override val priority: Int

    fun onFreeWifiFound(wifiId: WifiKey)

    fun connectWithServerPassword(wifi: CapabilityProvider, epoch: WifiEpoch): PendingResult<ConnectResult>

    fun connect(wifi: CapabilityProvider): PendingResult<ConnectResult>

    fun sharePassword(wifiId: WifiKey, password: String): PendingResult<Boolean>

    fun getBssids(ssid: String, isConnected: Boolean): List<String>

    fun updateServerRecords(infos: List<ScanResultItem>): Boolean

    /** With no arguments, the app's configs are kept and no Wi-Fi is ignored. */
    fun refreshConfigs(clearAppConfiged: Boolean = false, ignoreWifiId: WifiKey? = null): PendingResult<ReportInfo>

    fun stopScan()

    fun reportWifi(wifiName: String, downloadUrl: String, csInfo: String): PendingResult<Boolean>

    fun forget(wifiId: WifiKey, title: String?): Boolean

    fun connectWithPassword(wifiId: WifiKey, password: String?, keyMode: WIFI_KEY_MODE?): PendingResult<ConnectResult>

    fun fillStatus(list: List<ScanResultItem>)

    fun scan(force: Boolean): PendingResult<ScanOutcome>

    fun cancelConnect()

    fun queryPasswords(wifi: CapabilityProvider): PendingResult<List<WifiEpoch>>

    fun resetScanner()

    /** Completes scanned routers with local data (saved passwords, history). */
    fun replaceAll(list: List<ScanResultItem>) = fillStatus(list)

    /** Asks the server about the routers; true when their records changed. */
    fun needsRefresh(list: List<ScanResultItem>): Boolean = updateServerRecords(list)
}
