/*
 * Binds all of the process's traffic to Wi-Fi or cellular, or back to the system default. useWifi
 * and useMobile go through switchTransport. It drops an existing binding to a different transport,
 * returns early when the active network already has the requested type, and binds directly when
 * exactly one matching network exists. Otherwise it requests a network and binds in
 * TransportCallback.onAvailable. The bound transport and the registered callback are shared state;
 * releaseCallback unregisters and clears both, and resetToDefault also unbinds.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

object NetworkBinder {
    /**
     * Set only while a TransportCallback is registered; releaseCallback unregisters it before
     * clearing the field.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Transport the process was last bound to; a new request for the same transport skips
     * rebinding.
     */
    private var transport: NetworkType? = null

    private val connectivity get() = Connectivity.of(AppRuntime.contextOf(AppRuntime.current()))

    /**
     * Clears transport even when no callback was registered, so a later switch is not mistaken for
     * an existing binding.
     */
    fun releaseCallback() {
        networkCallback?.apply {
            connectivity.unregisterCallback(this)
            networkCallback = null
        }
        transport = null
    }

    /**
     * On API 23 and later this reads the network the process is bound to; older releases use the
     * process default network. Callers treat null as no explicit binding.
     */
    fun getCurrentNetwork(): NetworkHandle? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            connectivity.getBoundNetwork()
        else connectivity.processDefaultNetwork
    }

    fun resetToDefault() {
        releaseCallback()
        if (getCurrentNetwork() != null) {
            bindNetwork(null)
            Logger.d("network","APP所有流量切换到默认网络")
        }
    }

    fun useWifi(notifyOnEmpty: Boolean = true, callback: () -> Unit): Boolean {
        return switchTransport(notifyOnEmpty, NetworkType.WIFI, callback)
    }

    fun useMobile(notifyOnEmpty: Boolean = true, callback: () -> Unit): Boolean {
        return switchTransport(notifyOnEmpty, NetworkType.MOBILE, callback)
    }

    private fun switchTransport(
        notifyOnEmpty: Boolean, transport: NetworkType,
        callback: () -> Unit
    ): Boolean {
        val requestTransport = when (transport) {
            NetworkType.MOBILE -> NetworkCapabilities.TRANSPORT_CELLULAR
            NetworkType.WIFI -> NetworkCapabilities.TRANSPORT_WIFI
        }
        // With a binding in place, the same transport just runs the callback; a different one is
        // released and unbound before the search.
        if (getCurrentNetwork() != null) {
            if (this.transport == transport) {
                Logger.i("network","当前APP所有流量已经是使用 ${transport.name}")
                callback()
                return true
            }
            Logger.i("network","清除之前设置的网络")
            releaseCallback()
            bindNetwork(null)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later, an active network already of the requested type needs no
            // binding; the callback runs and true is returned.
            if (connectivity.getNetworkInfoFor(connectivity.getActiveNetwork())?.type == requestTransport) {
                Logger.d("network","APP所有流量已经是: ${transport.name}")
                callback()
                return true
            }
        }

        val networkList = connectivity.allNetworks.filter {
            connectivity.getNetworkInfoFor(it)?.type == requestTransport
        }

        // With no candidate, nothing is bound and false is returned; the callback runs only when
        // notifyOnEmpty is true.
        if (networkList.isEmpty()) {
            if (notifyOnEmpty) callback()
            return false
        }

        // A single candidate is bound at once; with two or more, the system picks one through a
        // network request.
        if (networkList.size == 1) {
            this.transport = transport
            bindNetwork(networkList.first())
            Logger.d("network","APP所有流量切换到: ${transport.name}")
            callback()
            return true
        }

        val request = NetworkRequest.Builder()
            .addTransportType(
                when (transport) {
                    NetworkType.MOBILE -> NetworkCapabilities.TRANSPORT_CELLULAR
                    NetworkType.WIFI -> NetworkCapabilities.TRANSPORT_WIFI
                }
            )
            .build()
        // Any earlier request callback is unregistered before the new one is stored, so at most
        // one stays registered.
        releaseCallback()
        val transportCallback = TransportCallback(transport, callback)
        networkCallback = transportCallback
        connectivity.requestNetwork(request, transportCallback)

        // Returns true even though binding happens later, in onAvailable.
        return true
    }

    private fun bindNetwork(network: NetworkHandle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivity.bindProcessToNetwork(network)
        } else {
            connectivity.setProcessDefaultNetwork(network)
        }
    }

    class TransportCallback(
        private val transport: NetworkType,
        private val callback: () -> Unit
    ) :
        ConnectivityManager.NetworkCallback() {
        /**
         * Records the transport, binds the granted network, then runs the callback; the request
         * stays registered until releaseCallback.
         */
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            NetworkBinder.transport = transport
            bindNetwork(NetworkHandle(network))
            Logger.d("network","APP所有流量切换到: ${transport.name}")
            callback()
        }
    }
}
