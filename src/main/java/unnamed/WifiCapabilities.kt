package unnamed

import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE
import com.dalvenix.link.foundation.kernel.WIFI_STANDARD

/**
 * Capabilities of a Wi-Fi network: key mode, standard, signal record, channel, hidden.
 */
interface WifiCapabilities {
    fun keyMode(): WIFI_KEY_MODE

    fun standard(): WIFI_STANDARD

    fun security(): NetworkTag

    fun channel(): Int

    fun isHidden(): Boolean
}
