package unnamed

import android.content.Context

/**
 * The user's Wi-Fi settings, kept in the app's preferences.
 */
class WifiSettings private constructor(private val context: Context) {
    private val prefs get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Whether a notice is shown when a free Wi-Fi is found (on unless switched off). */
    fun isFreeWifiPushEnabled(): Boolean = prefs.getBoolean(KEY_FREE_WIFI_PUSH, true)

    /** How many scanned networks are sent to the server at most. */
    fun scanRecordLimit(): Int = prefs.getInt(KEY_SCAN_RECORD_LIMIT, DEFAULT_SCAN_RECORD_LIMIT)

    companion object {
        private const val PREFS = "wifi_settings"
        private const val KEY_FREE_WIFI_PUSH = "free_wifi_push"
        private const val KEY_SCAN_RECORD_LIMIT = "scan_record_limit"
        private const val DEFAULT_SCAN_RECORD_LIMIT = 100

        fun of(config: ConfigCenter): WifiSettings = WifiSettings(config.context)
    }
}
