package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager

/**
 * One scanned Wi-Fi network: its capabilities plus the latest scan values.
 * The companion tells whether the Wi-Fi radio is on and reports when it is switched.
 */
interface WifiState : CapabilityProvider {

    companion object {
        private val stateFlow = ConnectStateFlow<Boolean>()

        @Volatile
        private var registered = false

        private fun context(): Context = getApplication().application.applicationContext

        /** Whether the Wi-Fi radio is on. */
        fun isEnabled(): Boolean {
            val wifiManager = context().getSystemService(Context.WIFI_SERVICE) as WifiManager?
            return wifiManager?.isWifiEnabled ?: false
        }

        /** Wi-Fi on/off changes (true when switched on), and connection changes while it is on. */
        fun manager(): ConnectStateFlow<Boolean> {
            if (!registered) {
                synchronized(this) {
                    if (!registered) {
                        registered = true
                        context().registerReceiver(object : BroadcastReceiver() {
                            override fun onReceive(context: Context, intent: Intent) {
                                if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                                    stateFlow.emit(isEnabled())
                                    return
                                }
                                val state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
                                when (state) {
                                    WifiManager.WIFI_STATE_ENABLED -> stateFlow.emit(true)
                                    WifiManager.WIFI_STATE_DISABLED -> stateFlow.emit(false)
                                }
                            }
                        }, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION).apply { addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION) })
                    }
                }
            }
            return stateFlow
        }
    }
}

/** Capabilities of one Wi-Fi network. */
typealias WifiStateSource = WifiState
