package unnamed

import android.content.Context
import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE

/**
 * Wi-Fi records read from QR codes. A record added here is connected to at once.
 */
class WifiRecordStore private constructor(private val context: Context) {

    /**
     * Reads a Wi-Fi QR code ("WIFI:T:WPA;S:name;P:password;;", with \ escaping ; , : and \).
     * Returns null for any other text or when the name is missing.
     */
    fun parseQrResult(text: String): WifiQrInfo? {
        if (!text.startsWith("WIFI:", ignoreCase = true)) return null
        val fields = mutableMapOf<String, String>()
        val body = text.substring(5)
        val current = StringBuilder()
        var key: String? = null
        var escaped = false
        for (c in body) {
            when {
                escaped -> {
                    current.append(c)
                    escaped = false
                }
                c == '\\' -> escaped = true
                c == ':' && key == null -> {
                    key = current.toString().uppercase()
                    current.setLength(0)
                }
                c == ';' -> {
                    key?.let { fields[it] = current.toString() }
                    key = null
                    current.setLength(0)
                }
                else -> current.append(c)
            }
        }
        val ssid = fields["S"]?.takeIf { it.isNotEmpty() } ?: return null
        val password = if (fields["T"].equals("nopass", ignoreCase = true)) "" else fields["P"].orEmpty()
        return WifiQrInfo(ssid, password)
    }

    /** Connects to the Wi-Fi of [record]. */
    fun addRecord(record: WifiQrInfo) {
        Logger.info("wifi", "扫码连接: ${record.ssid}")
        val mode = if (record.password.isEmpty()) WIFI_KEY_MODE.NONE else null
        WifiConnector2().connectWithKey(WifiKey(record.ssid), record.password, mode)
    }

    companion object {
        fun get(context: Context): WifiRecordStore = WifiRecordStore(context.applicationContext)
    }
}
