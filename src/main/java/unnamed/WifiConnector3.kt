/*
 * Identifiable contract for connecting with a WifiKey, a key string and an optional key mode.
 */
package unnamed

import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE

interface WifiConnector3 : StableIdentifiable {

    fun connectWithKey(wifiKey: WifiKey, key: String, mode: WIFI_KEY_MODE?)
}
