package unnamed

import android.os.SystemClock
import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE
import com.dalvenix.link.foundation.kernel.WIFI_STANDARD

/**
 * One scanned Wi-Fi network: the capabilities held by [config] plus the raw capability text and
 * the time of the latest scan result.
 */
class WifiStateImpl(private val config: WifiConfig) : WifiState, WifiConfig by config {
    private var capabilities: String? = null
    private var version: Long = 0L

    override fun getCapabilities(): String? = capabilities

    override fun getConfig(): Config? = null

    override fun key(): WifiKey = config.key()

    override fun signal(): Int = config.signal()

    override fun version(): Long = version

    override fun keyMode(): WIFI_KEY_MODE = config.keyMode()

    override fun standard(): WIFI_STANDARD = config.standard()

    override fun security(): NetworkTag = config.security()

    override fun channel(): Int = config.channel()

    override fun isHidden(): Boolean = config.isHidden()

    fun setCapabilities(value: String?) {
        capabilities = value
    }

    fun setVersion(value: Long) {
        version = value
    }

    /** Takes all scan values of [other]. */
    fun copyFrom(other: ScanResultInfo) {
        setKeyMode(other.keyMode())
        setStandard(other.standard())
        setChannelNumber(other.channel())
        setHidden(other.isHidden())
        security().update(other.signal())
        if (other is CapabilityProvider) capabilities = other.getCapabilities()
        version = if (other.version() != 0L) other.version() else SystemClock.elapsedRealtime()
    }
}
