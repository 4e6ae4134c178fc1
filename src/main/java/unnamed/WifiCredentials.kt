package unnamed

import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE

/**
 * Event: connect to [item] with [password] in key [mode] (null: as the network says).
 */
data class WifiCredentials(val item: WifiListItem, val password: String, val mode: WIFI_KEY_MODE?)
