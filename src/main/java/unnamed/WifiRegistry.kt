package unnamed

import com.dalvenix.link.feature.wifi.GlobalWifiScannerV2

/**
 * Creates Wi-Fi records through the Wi-Fi component factory.
 */
object WifiRegistry {
    private val factory: WifiComponentFactory by lazy { WifiFactory() }

    fun instance(): WifiRegistry = this

    fun createScanResultInfo(wifiId: WifiKey): ScanResultInfo = factory.createWifiState(wifiId)

    fun createRouterInfo(wifiId: WifiKey): SessionEventHandler = factory.createWifiLink(wifiId)

    fun createRouter(wifiId: WifiKey): MutableWifiRouter = factory.createWifiLink(wifiId) as MutableWifiRouter

    fun createScannedRouterInfo(wifiId: WifiKey): SessionEventHandler = factory.createWifiLink(wifiId)
}

/** The factory of Wi-Fi records. */
fun wifiRouterFactory(): WifiRegistry = WifiRegistry

/** Builds the key of a scan result. */
object WifiKeyFactory {
    fun from(result: WifiScanResult): WifiKey = WifiKey(result.ssid, result.bssid)
}

/** Finds the router of a key in the scan list (a fresh record when it is not listed). */
object RouterRegistry {
    fun get(): RouterRegistry = this

    fun findRouter(wifiId: WifiKey): RouterRecord =
        GlobalWifiScannerV2.routerInfos()[wifiId.ssid] ?: WifiRegistry.createRouter(wifiId)
}

/** Resolves routers that are not in the scan list. */
object RouterInfoHolder {
    fun get(): RouterInfoHolder = this

    fun resolveRouterInfo(wifiId: WifiKey): IScanedWifiRouterInfo = RouterRegistry.findRouter(wifiId)
}

/** The connection when the device is on this key's network (matched by name, as the merged list is), else null. */
fun WifiKey.connectedInfo(): CoroutineScopes.CurrentWifi? {
    val current = CoroutineScopes.wifiClient(getApplication().application).connectedWifi() ?: return null
    return if (current.getSsid() == ssid) current else null
}
