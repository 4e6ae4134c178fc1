/*
 * Wraps a ConnectivityManager so callers handle NetworkHandle and NetworkInfoWrapper values, which
 * are unwrapped through their network property whenever the manager is called. Most methods
 * delegate straight to the manager. The two process-default-network accessors use reflection
 * inside SafeRunner helpers, so a failed lookup gives null or is dropped. openHttpConnection
 * filters networks by legacy type and then either connects at once or, when several match,
 * requests a network and connects from its first onAvailable callback.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import java.net.HttpURLConnection
import java.net.URL
import unnamed.SafeRunner.runOrDefault
import unnamed.SafeRunner.runQuietly as runSafely

class ConnectivityHelper(val connectivityManager: ConnectivityManager) {
    val allNetworks: List<NetworkHandle>
        get() = connectivityManager.allNetworks.map { NetworkHandle(it) }

    val activeWifiSsid: String?
        get() {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
                val ssid = activeNetworkInfo.extraInfo.unquoteSsid()
                // A result equal to this placeholder is reported as null, the same as for a
                // missing or non-Wi-Fi network.
                return if (ssid != "<unknown ssid>") ssid else null
            }
            return null
        }

    // Hidden API, reached through reflection
    val processDefaultNetwork: NetworkHandle?
        get() = runOrDefault(null) {
            // runOrDefault(null) stands in for any reflective failure, and a null Network skips
            // the NetworkHandle wrapping.
            connectivityManager.javaClass.getMethod("getProcessDefaultNetwork")
                .invoke(connectivityManager) as Network?
        }.letNotNull(::NetworkHandle)

    fun openHttpConnection(
        networkType: NetworkType,
        url: URL?, callback: (HttpURLConnection?) -> Unit
    ) {
        // Networks whose NetworkInfo is null never match. For example, asking for WIFI while one
        // Wi-Fi and one mobile network exist leaves a single candidate, which takes the direct
        // branch below.
        val validNetworks = connectivityManager.allNetworks.filter { network ->
            connectivityManager.getNetworkInfo(network)?.type == when (networkType) {
                NetworkType.WIFI -> ConnectivityManager.TYPE_WIFI
                NetworkType.MOBILE -> ConnectivityManager.TYPE_MOBILE
            }
        }
        when {
            // The callback still runs, synchronously, with null, so callers are always answered on
            // this path.
            validNetworks.isEmpty() -> {
                callback.invoke(null)
            }

            // The connection is opened on the calling thread with no callback registered, and a
            // failure to open or cast gives null.
            validNetworks.size == 1 -> {
                callback.invoke(
                    runOrDefault(null) {
                        validNetworks.first().openConnection(url) as HttpURLConnection
                    }
                )
            }

            else -> {
                // Several candidates: wait until a network of that type is available before connecting
                val networkRequest = NetworkRequest.Builder()
                    .addTransportType(
                        when (networkType) {
                            NetworkType.WIFI -> NetworkCapabilities.TRANSPORT_WIFI
                            NetworkType.MOBILE -> NetworkCapabilities.TRANSPORT_CELLULAR
                        }
                    )
                    .build()
                // The callback fires only from onAvailable, so it is never invoked if no network
                // of that type becomes available.
                connectivityManager.requestNetwork(
                    networkRequest,
                    object : NetworkCallback() {
                        override fun onAvailable(network: Network) {
                            super.onAvailable(network)
                            // Unregistering before connecting stops later onAvailable calls from
                            // invoking the caller's callback again. The network used is whichever
                            // one the request delivers, which need not be among the filtered
                            // candidates.
                            connectivityManager.unregisterNetworkCallback(this)
                            callback.invoke(
                                runOrDefault(null) {
                                    network.openConnection(url) as HttpURLConnection
                                }
                            )
                        }
                    }
                )
            }
        }
    }

    fun bindProcessToNetwork(network: NetworkHandle?): Boolean {
        // A null handle unwraps to a null Network, which clears the process binding.
        return connectivityManager.bindProcessToNetwork(network?.network)
    }

    fun getActiveNetwork(): NetworkHandle? {
        return connectivityManager.activeNetwork.letNotNull(::NetworkHandle)
    }

    fun getActiveNetworkInfo(): NetworkInfoWrapper? {
        return connectivityManager.activeNetworkInfo.letNotNull(::NetworkInfoWrapper)
    }

    fun getBoundNetwork(): NetworkHandle? {
        return connectivityManager.boundNetworkForProcess?.letNotNull(::NetworkHandle)
    }

    fun getNetworkCapabilities(network: NetworkHandle?): NetworkCapabilities? {
        return connectivityManager.getNetworkCapabilities(network?.network)
    }

    @Suppress("DEPRECATION")
    fun getNetworkInfoByType(networkType: Int): NetworkInfo? {
        return connectivityManager.getNetworkInfo(networkType)
    }

    fun getNetworkInfoFor(network: NetworkHandle?): NetworkInfo? {
        return connectivityManager.getNetworkInfo(network?.network)
    }

    fun registerCallback(request: NetworkRequest, callback: NetworkCallback) {
        connectivityManager.registerNetworkCallback(request, callback)
    }

    fun reportConnectivity(network: NetworkHandle?, hasConnectivity: Boolean) {
        connectivityManager.reportNetworkConnectivity(network?.network, hasConnectivity)
    }

    fun requestNetwork(request: NetworkRequest, callback: NetworkCallback) {
        connectivityManager.requestNetwork(request, callback)
    }

    // Hidden API, reached through reflection
    fun setProcessDefaultNetwork(network: NetworkHandle?) {
        runSafely {
            // The reflective result is discarded, so callers get no signal whether the default
            // network changed.
            connectivityManager.javaClass.getMethod(
                "setProcessDefaultNetwork",
                Network::class.java
            ).invoke(connectivityManager, network?.network)
        }
    }

    fun unregisterCallback(callback: NetworkCallback?) {
        // A null callback returns early without calling the manager.
        connectivityManager.unregisterNetworkCallback(callback ?: return)
    }
}
