package unnamed

import android.annotation.SuppressLint
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.location.Criteria
import android.location.LocationListener
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper

/**
 * Gives the system services of the Wi-Fi and location features for a context.
 */
object CoroutineScopes {

    fun wifiClient(context: Context): WifiClient = WifiClient(context.applicationContext)

    fun getInstance(context: Context): WifiClient = wifiClient(context)

    fun wifiStatus(context: Context): WifiClient = wifiClient(context)

    fun locationManagerOf(context: Context): LocationManager =
        context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun scopeOf(context: Context): LocationClient2 = LocationClient2(locationManagerOf(context))

    /** The per-app network usage statistics (Android's NetworkStatsManager). */
    fun trafficStore(context: Context): NetworkStatsManager =
        context.applicationContext.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager

    /**
     * The Wi-Fi radio, through Android's WifiManager.
     */
    class WifiClient(private val context: Context) {
        private val wifiManager: WifiManager
            get() = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

        /** The current connection, or null when Wi-Fi is not connected. */
        fun connectedWifi(): CurrentWifi? {
            val info = wifiManager.connectionInfo ?: return null
            if (info.networkId == -1 && (info.bssid == null || info.bssid == "00:00:00:00:00:00")) return null
            return CurrentWifi(info)
        }

        fun getInfo(): CurrentWifi? = connectedWifi()

        fun currentRouter(): CurrentWifi? = connectedWifi()

        /** Asks the system for a new scan; false when it refuses. */
        @Suppress("DEPRECATION")
        fun startScan(): Boolean = try {
            wifiManager.startScan()
        } catch (e: SecurityException) {
            Logger.warn("wifi", "没有扫描权限: ${e.message}")
            false
        }

        /** The latest scan results (empty without location permission). */
        @SuppressLint("MissingPermission")
        fun routerStore(): List<WifiScanResult> = try {
            wifiManager.scanResults.orEmpty().map { WifiScanResult(it) }
        } catch (e: SecurityException) {
            Logger.warn("wifi", "没有读取扫描结果的权限: ${e.message}")
            emptyList()
        }
    }

    /**
     * The Wi-Fi connection the device is on.
     */
    class CurrentWifi(val info: WifiInfo) {
        fun getSsid(): String = unquoteSsid(info.ssid)

        fun getBssid(): String = normalizeBssid(info.bssid).orEmpty()

        val ipAddress: Int get() = info.ipAddress

        fun signalValue(): Int = info.rssi
    }

    /**
     * Location updates through Android's LocationManager, delivered on the main looper.
     */
    class LocationClient2(private val manager: LocationManager) {
        fun getBestProvider(criteria: Criteria, enabledOnly: Boolean): String? =
            manager.getBestProvider(criteria, enabledOnly)

        @SuppressLint("MissingPermission")
        fun requestUpdates(provider: String, minTimeMs: Long, minDistanceM: Float, listener: LocationListener) {
            manager.requestLocationUpdates(provider, minTimeMs, minDistanceM, listener, Looper.getMainLooper())
        }

        fun removeUpdates(listener: LocationListener) {
            manager.removeUpdates(listener)
        }
    }
}

/** Hands the scan results to [block]. */
fun List<WifiScanResult>.onResult(block: (List<WifiScanResult>) -> Unit) = block(this)

/** Usage of network [networkType] for [subscriberId] between [from] and [to] (ms), per app. */
fun NetworkStatsManager.query(networkType: Int, subscriberId: String?, from: Long, to: Long): NetworkStats =
    querySummary(networkType, subscriberId, from, to)
