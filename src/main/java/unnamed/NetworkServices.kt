package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import java.util.concurrent.Executors

/** Android's ConnectivityManager of this context. */
fun Context.connectivityService(): ConnectivityManager =
    applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

/** Android's WifiManager of this context. */
fun Context.wifiService(): WifiManager =
    applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

fun ConnectivityManager.registerCallback(request: NetworkRequest, callback: ConnectivityManager.NetworkCallback) =
    registerNetworkCallback(request, callback)

@Suppress("DEPRECATION")
fun ConnectivityManager.getNetworkInfoFor(network: Network): NetworkInfo? = getNetworkInfo(network)

@Suppress("DEPRECATION")
fun WifiManager.connectionInfo(): WifiInfo? = connectionInfo

@Suppress("DEPRECATION")
fun WifiInfo.ipAddress(): Int = ipAddress

private val networkTaskExecutor = Executors.newSingleThreadExecutor { r ->
    Thread(r, "network-task").apply { isDaemon = true }
}

/** Runs [block] on the network worker thread (tasks run one after another). */
fun runTask(block: () -> Unit) {
    networkTaskExecutor.execute(block)
}

/** The SSID text of a network's extra info without its quotes; null stays empty. */
fun String?.unquoteSsid(): String = unquoteSsid(this)

@Suppress("DEPRECATION")
fun ConnectivityManager.getNetworkInfoByType(networkType: Int): NetworkInfo? = getNetworkInfo(networkType)
