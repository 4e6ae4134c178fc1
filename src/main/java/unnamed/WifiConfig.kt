/*
 * Mutable Wi-Fi network settings. It re-declares the scan-result getters for key mode, standard,
 * security, channel and hidden flag, and adds a setter for each one.
 */
package unnamed

import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE
import com.dalvenix.link.foundation.kernel.WIFI_STANDARD

interface WifiConfig : ScanResultInfo, WifiCapabilities {
    fun setKeyMode(value: WIFI_KEY_MODE)
    fun setStandard(value: WIFI_STANDARD)
    override fun keyMode(): WIFI_KEY_MODE
    override fun standard(): WIFI_STANDARD

    override fun security(): NetworkTag

    override fun channel(): Int

    override fun isHidden(): Boolean

    fun setHidden(value: Boolean)
    fun setChannelNumber(value: Int)
    fun setSecurityInfo(value: NetworkTag)
}
