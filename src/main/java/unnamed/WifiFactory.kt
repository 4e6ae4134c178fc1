/*
 * Builds Wi-Fi objects for a WifiKey by chaining its own create methods. A session wraps new info,
 * the monitor and state each wrap a new session, and the link wraps a new state. Overriding one
 * method therefore changes everything built on it.
 */
package unnamed

open class WifiFactory : PrioritizedItem(), WifiComponentFactory {
    override fun createWifiSession(wifiId: WifiKey): WifiConfig {
        return WifiConfigImpl(createWifiInfo(wifiId))
    }

    override fun createWifiLink(wifiId: WifiKey): SessionEventHandler {
        return SessionEventHandlerImpl(createWifiState(wifiId))
    }

    override fun createWifiInfo(wifiId: WifiKey): WifiInfo {
        return WifiIdRequirement(wifiId)
    }

    override fun createWifiMonitor(wifiId: WifiKey): SettingsWriter {
        return SettingsWriterImpl(createWifiSession(wifiId))
    }

    override fun createWifiState(wifiId: WifiKey): WifiState {
        return WifiStateImpl(createWifiSession(wifiId))
    }
}
