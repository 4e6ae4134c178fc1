/*
 * Memoizes WifiFactory's builders. Each create method returns the object built earlier for the
 * same key, or else asks the parent and stores the result, so repeated calls share one instance.
 * Links are cached by BSSID string instead of by the full key, and each link is built on the
 * cached state for its key. Priority is the config version, read once at construction.
 */
package unnamed

@Suppress("unused")
class WifiInfoCache(
) : WifiFactory() {
    val configVersion = ConfigVersion.current().value()
    private val cellInfoCache = mutableMapOf<WifiKey, WifiInfoSource>()
    private val wifiCache = mutableMapOf<WifiKey, WifiConfig>()
    private val scanCache = mutableMapOf<WifiKey, WifiStateSource>()
    private val bssidCache = mutableMapOf<String, WifiLink>()
    private val apCache = mutableMapOf<WifiKey, WifiMonitor>()

    override fun createWifiSession(wifiId: WifiKey): WifiConfig {
        if (wifiCache[wifiId] != null) {
            return wifiCache[wifiId]!!
        }
        return super.createWifiSession(wifiId).also {
            wifiCache[wifiId] = it
        }
    }

    override fun createWifiLink(wifiId: WifiKey): ScanResultItem {
        // Keyed by BSSID alone, so any keys that share a BSSID share one link, built from the
        // first such key's state.
        var bssid = wifiId.bssid()
        if (bssidCache[bssid] != null) {
            return bssidCache[bssid]!!
        }
        return WifiLink(createWifiState((wifiId))).also {
            bssidCache[bssid] = it
        }
    }

    override fun createWifiInfo(wifiId: WifiKey): WifiInfoSource {
        if (cellInfoCache[wifiId] != null) {
            return cellInfoCache[wifiId]!!
        }
        return super.createWifiInfo(wifiId).also {
            cellInfoCache[wifiId] = it
        }
    }

    override fun createWifiMonitor(wifiId: WifiKey): WifiMonitor {
        if (apCache[wifiId] != null) {
            return apCache[wifiId]!!
        }
        return super.createWifiMonitor(wifiId).also {
            apCache[wifiId] = it
        }
    }

    override fun createWifiState(wifiId: WifiKey): WifiStateSource {
        if (scanCache[wifiId] != null) {
            return scanCache[wifiId]!!
        }
        return super.createWifiState(wifiId).also {
            scanCache[wifiId] = it
        }
    }

    override val priority: Int get() {
        return configVersion
    }
}
