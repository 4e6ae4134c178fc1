package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The system's saved Wi-Fi networks and this app's network suggestions (WifiManager).
 */
class WifiConfigManager(context: Context) {
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** The networks saved in the system (empty without permission). */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun savedNetworks(): List<WifiConfiguration> = try {
        wifiManager.configuredNetworks.orEmpty()
    } catch (e: SecurityException) {
        emptyList()
    }

    /** The network suggestions this app added (API 30+). */
    @RequiresApi(Build.VERSION_CODES.R)
    fun suggestions(): List<WifiNetworkSuggestion> = wifiManager.networkSuggestions

    /** Removes suggestions of this app; true on success. */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun removeSuggestions(list: List<WifiNetworkSuggestion>): Boolean {
        if (list.isEmpty()) return true
        return wifiManager.removeNetworkSuggestions(list) == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS
    }

    /** Removes a saved network (works for networks this app added); true on success. */
    @Suppress("DEPRECATION")
    fun removeNetwork(networkId: Int): Boolean {
        val removed = wifiManager.removeNetwork(networkId)
        if (removed && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) wifiManager.saveConfiguration()
        return removed
    }

    /** Forgets a saved network through the hidden WifiManager.forget; false when that fails. */
    fun forgetNetwork(networkId: Int): Boolean {
        val method = forgetMethod() ?: return false
        return try {
            method.invoke(wifiManager, networkId, null)
            true
        } catch (e: Exception) {
            Logger.warn("wifi", "忘记网络失败: $e")
            false
        }
    }
}

/** The Wi-Fi config manager of a context. */
object WifiConfigs {
    fun managerOf(context: Context): WifiConfigManager = WifiConfigManager(context)
}
