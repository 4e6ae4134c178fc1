package unnamed

import android.content.Context
import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE

/**
 * Wi-Fi records read from QR codes. A record added here is connected to at once.
 */
class WifiRecordStore private constructor(private val context: Context) {

    /** Reads a Wi-Fi QR code (see [WifiConnectUri.parse]); null for any other text or when the name is missing. */
    fun parseQrResult(text: String): WifiConnectUri.Info? = WifiConnectUri.parse(text)

    /** Connects to the Wi-Fi of [record], with its code's key type (without one, the scanned network's). */
    fun addRecord(record: WifiConnectUri.Info) {
        Logger.info("wifi", "扫码连接: ${record.ssid()}")
        val mode = record.keyMode().takeIf { it.isNotEmpty() }?.let { WIFI_KEY_MODE.fromCapabilities(it) }
        WifiConnector2().connectWithKey(WifiKey(record.ssid()), record.passwd(), mode)
    }

    companion object {
        fun get(context: Context): WifiRecordStore = WifiRecordStore(context.applicationContext)
    }
}
