package unnamed

import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE
import com.dalvenix.link.foundation.kernel.WIFI_STANDARD

/**
 * The capabilities of one Wi-Fi network, as last scanned.
 */
class WifiConfigImpl(private val info: WifiInfo) : WifiConfig {
    private var keyMode: WIFI_KEY_MODE = WIFI_KEY_MODE.NONE
    private var standard: WIFI_STANDARD = WIFI_STANDARD.UNKNOWN
    private var security: NetworkTag = NetworkTag()
    private var channel: Int = 0
    private var hidden: Boolean = false

    override fun key(): WifiKey = info.wifiId()

    override fun signal(): Int = security.signalStats.latest

    override fun version(): Long = 0L

    override fun setKeyMode(value: WIFI_KEY_MODE) {
        keyMode = value
    }

    override fun setStandard(value: WIFI_STANDARD) {
        standard = value
    }

    override fun keyMode(): WIFI_KEY_MODE = keyMode

    override fun standard(): WIFI_STANDARD = standard

    override fun security(): NetworkTag = security

    override fun channel(): Int = channel

    override fun isHidden(): Boolean = hidden

    override fun setHidden(value: Boolean) {
        hidden = value
    }

    override fun setChannelNumber(value: Int) {
        channel = value
    }

    override fun setSecurityInfo(value: NetworkTag) {
        security = value
    }
}
