/*
 * Enabled connector module with HIGH priority, identified by the APP module uuid. connectWithKey
 * looks up the router for the given key and fills a new WifiListItem from it, then marks the item
 * as connecting. It posts the item with the password and mode as WifiCredentials on the default
 * EventDispatcher, for subscribers to act on.
 */
package unnamed

import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE

class WifiConnector2 : WifiConnector3 {
    override val id: ModuleId get() {
        return sourceType
    }

    override val priority: Int get() {
        return priorityValue
    }

    override val isEnabled: Boolean get() {
        return enabled
    }

    @JvmField
    val enabled: Boolean = true
    @JvmField
    val sourceType = ModuleType.APP.uuid
    @JvmField
    val config = PermissionSet()
    @JvmField
    val priorityValue: Int = PriorityLevel.HIGH.value

    override fun connectWithKey(wifiKey: WifiKey, password: String, mode: WIFI_KEY_MODE?) {
        // Logged at warn level under the default "app" tag.
        LogHelper.logWarn(
            message = "connect: $wifiKey"
        )
        val ww = EventDispatcher.getDefault()
        val w = WifiListItem()
        w.updateFromRouter(RouterRegistry.get().findRouter(wifiKey))
        w.setConnecting(true)

        ww.post(WifiCredentials(w,password,mode))
    }
}
