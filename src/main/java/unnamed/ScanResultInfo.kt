package unnamed

import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE
import com.dalvenix.link.foundation.kernel.WIFI_STANDARD

/**
 * What a Wi-Fi scan tells about one network: its identity, signal, the time of the result
 * (version) and its capabilities.
 */
interface ScanResultInfo : WifiCapabilities {
    fun key(): WifiKey

    fun wifiId(): WifiKey = key()

    /** Key of the network in the local database: its SSID. */
    fun storageKey(): String = key().ssid

    /** Signal in dBm (0 when unknown). */
    fun signal(): Int

    /** Time of the scan result, in ms since boot; later results are newer. */
    fun version(): Long

    /** Signal strength record. */
    fun strength(): NetworkTag = security()
}
