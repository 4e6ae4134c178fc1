/*
 * Tracks the device's connectivity and feeds it to the state controller through two paths, both
 * set up by registerNetworkCallbacks. One path is a ConnectivityManager callback for cellular and
 * Wi-Fi networks. The other is a broadcast receiver for supplicant-state and connectivity
 * broadcasts. Network availability, loss and connectivity broadcasts all lead to
 * handleNetworkChange, which rebuilds the connection list with getConnectedNetworks and passes it
 * to stateController. getConnectedNetworks makes one WifiConnectionInfo per connected network,
 * then dispatchAddresses attaches IP addresses to mobile and Wi-Fi entries inside runTask blocks.
 * Supplicant broadcasts drive the holder's password-error flag and, when a user connect is active
 * during a disconnection, post a disconnect event.
 */
package com.dalvenix.link.foundation.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Build
import android.text.format.Formatter
import com.dalvenix.link.foundation.core.NETWORK_CONNECT_TYPE
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import unnamed.DebugMode
import unnamed.IpAddress
import unnamed.StateController
import unnamed.WifiConnectionInfo
import unnamed.applyNetworkInfo
import unnamed.connectivityService
import unnamed.createDisconnectEvent
import unnamed.getApplication
import unnamed.getApplicationContext
import unnamed.getHolder
import unnamed.isUserConnectActive
import unnamed.setPasswordError
import unnamed.getNetworkManager
import unnamed.logDebug
import unnamed.logInfo
import unnamed.runTask
import unnamed.wifiService
import unnamed.registerCallback
import unnamed.getNetworkInfoFor
import unnamed.getNetworkInfoByType
import unnamed.connectionInfo
import unnamed.ipAddress

/**
 *
 * 网络状态监听
 */
class NetworkConnectReceiver(private val stateController: StateController) : BroadcastReceiver() {

    /**
     * 注册网络监听
     */
    fun registerNetworkCallbacks() {
        // Registers one callback for a request that names both the cellular and Wi-Fi transports.
        // Of its overrides, only onAvailable and onLost act; the others just call super. The
        // receiver is also registered below, so one change can reach handleNetworkChange through
        // both paths.
        getApplicationContext(getApplication())
            .connectivityService()
            .registerCallback(
                NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), object :
                    ConnectivityManager.NetworkCallback() {

                    // The network argument is only logged; the whole connection list is rebuilt
                    // rather than adding this one network.
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        logDebug("network", "[全局] 网络可用: $network")
                        handleNetworkChange()
                    }

                    override fun onBlockedStatusChanged(
                        network: Network,
                        blocked: Boolean
                    ) {
                        super.onBlockedStatusChanged(network, blocked)
                    }

                    override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities
                    ) {
                        super.onCapabilitiesChanged(network, networkCapabilities)
                    }

                    override fun onLinkPropertiesChanged(
                        network: Network,
                        linkProperties: LinkProperties
                    ) {
                        super.onLinkPropertiesChanged(network, linkProperties)
                    }

                    override fun onLosing(network: Network, maxMsToLive: Int) {
                        super.onLosing(network, maxMsToLive)
                    }

                    // The whole list is rebuilt here too, so the lost network is dropped only if
                    // getConnectedNetworks no longer sees it as connected.
                    override fun onLost(network: Network) {
                        super.onLost(network)
                        logDebug("network", "[全局] 断开网络: $network")
                        handleNetworkChange()
                    }

                    override fun onUnavailable() {
                        super.onUnavailable()
                    }
                }
            )

        // This same object is the broadcast receiver. Supplicant-state broadcasts drive the
        // password-error and disconnect handling in onReceive, and connectivity broadcasts call
        // handleNetworkChange.
        val filter = IntentFilter().apply {
            addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        getApplicationContext(getApplication()).registerReceiver(this, filter)
    }

    /**
     * 处理网络变化
     */
    fun handleNetworkChange() {
        // Connections are refreshed on every change; they are logged only in debug mode.
        stateController.updateConnections(getConnectedNetworks())
        // connections() is read after updateConnections, so the log shows the refreshed list.
        if (DebugMode.isEnabled()) {
            logInfo(
                "network",
                "网络连接发生变化: ${stateController.connections()}, ${getNetworkManager(getApplication()).connectionStatus()}"
            )
        }
    }

    /**
     * A null intent or an unlisted action matches no branch, so only the log line runs.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        logDebug("network", "收到网络产生变化的回调 ${intent}")

        when (intent?.action) {

            WifiManager.SUPPLICANT_STATE_CHANGED_ACTION -> {
                // The error extra defaults to -1 when absent, which never equals
                // ERROR_AUTHENTICATING. Only broadcasts carrying that authentication error set the
                // flag.
                val supplicantError = intent!!.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1)
                val supplicantState =
                    intent.getParcelableExtra<SupplicantState?>(WifiManager.EXTRA_NEW_STATE)
                val isPasswordKey =
                    supplicantError == WifiManager.ERROR_AUTHENTICATING

                // The flag is set true only here and cleared only in the ASSOCIATING branch. It
                // therefore stays true after a failed attempt until the next association begins.
                if (isPasswordKey) {
                    logDebug("network", "[全局] 密码错误")
                    getHolder().setPasswordError(true)
                }

                // supplicantState is null when the broadcast lacks the new-state extra; that case
                // is only logged.
                when (supplicantState) {

                    null -> {
                        logDebug("network", "[全局] 未知")
                    }

                    SupplicantState.DISCONNECTED -> {
                        logDebug("network", "[全局] 断开连接")
                        // A disconnect event is posted only while the holder reports an active
                        // user connect; any other disconnection is only logged.
                        val isUserConnectActive = getHolder().isUserConnectActive()
                        if (isUserConnectActive) {
                            getNetworkManager(getApplication())
                                .disconnectNotifier()
                                .post(createDisconnectEvent())
                        }
                    }

                    SupplicantState.INTERFACE_DISABLED -> {
                        logDebug("network", "[全局] 禁用网络")
                    }

                    SupplicantState.INACTIVE -> {
                        logDebug("network", "[全局] 连接不可用")
                    }

                    SupplicantState.SCANNING -> {
                        logDebug("network", "[全局] 扫描中")
                    }

                    SupplicantState.AUTHENTICATING -> {
                        logDebug("network", "[全局] 验证中")
                    }

                    SupplicantState.ASSOCIATING -> {
                        logDebug("network", "[全局] 绑定中")
                        // A new association attempt clears the password error left by the previous
                        // attempt.
                        getHolder().setPasswordError(false)
                    }

                    SupplicantState.ASSOCIATED -> {
                        logDebug("network", "[全局] 绑定完成")
                    }

                    SupplicantState.FOUR_WAY_HANDSHAKE -> {
                        logDebug("network", "[全局] 4路握手")
                    }

                    SupplicantState.GROUP_HANDSHAKE -> {
                        logDebug("network", "[全局] 组握手")
                    }

                    SupplicantState.COMPLETED -> {
                        logDebug("network", "[全局] 连接成功")
                    }

                    SupplicantState.DORMANT -> {
                        logDebug("network", "[全局] 休眠")
                    }

                    SupplicantState.UNINITIALIZED -> {
                        logDebug("network", "[全局] 未初始化")
                    }

                    SupplicantState.INVALID -> {
                        logDebug("network", "[全局] 无效")
                    }
                }
            }

            // The connectivity broadcast takes the same refresh path as the callback's onAvailable
            // and onLost.
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                handleNetworkChange()
            }
        }
    }

    companion object {

        /**
         * Names are matched with startsWith, so "wlan0", "lo" and "p2p0" are skipped when
         * collecting mobile addresses, while an interface such as "rmnet_data0" is kept.
         */
        private val excludedInterfaceNames =
            listOf("dummy", "wlan", "lo", "p2p")

        /**
         * 获取连接的网络
         */
        fun getConnectedNetworks(): List<WifiConnectionInfo> {
            // A new list is built on every call and comes back empty when no network is connected.
            val networks = ArrayList<WifiConnectionInfo>()
            val connectivityManager = getApplicationContext(getApplication()).connectivityService()
            // From M onward every network known to the manager is checked. Below M, only the Wi-Fi
            // and mobile type queries are used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.getAllNetworks().forEach { network ->
                    connectivityManager.getNetworkInfoFor(network)?.let { networkInfo ->
                        if (networkInfo.isConnected) {
                            val wifiConnectionInfo = WifiConnectionInfo()
                            wifiConnectionInfo.applyNetworkInfo(networkInfo)
                            val networkCapabilities =
                                connectivityManager.getNetworkCapabilities(network)

                            val isValidated =
                                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                            // A captive portal forces false. Otherwise validation decides, and
                            // missing capabilities also give false. Example: portal true gives
                            // false; portal false with validated true gives true; null
                            // capabilities give false.
                            val isCaptivePortal =
                                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)
                            // 需要门户认证的网络视为不可用
                            wifiConnectionInfo.setInternetAvailable(
                                if (isCaptivePortal == true) false else isValidated ?: false
                            )
                            // Only the network equal to activeNetwork is marked active; if
                            // activeNetwork is null, no entry is.
                            wifiConnectionInfo.setActive(network == connectivityManager.activeNetwork)
                            networks.add(wifiConnectionInfo)
                        }
                    }
                }
            } else {
                // Either query may return null; filterNotNull drops those before the connected
                // check.
                val wifiNetInfo = connectivityManager.getNetworkInfoByType(
                    ConnectivityManager.TYPE_WIFI
                )
                val mobNetInfoActivity = connectivityManager.getNetworkInfoByType(
                    ConnectivityManager.TYPE_MOBILE
                )

                val infoList = listOf(wifiNetInfo, mobNetInfoActivity).filterNotNull()
                infoList.filter { it.isConnected }.forEach { networkInfo ->
                    val wifiConnectionInfo = WifiConnectionInfo()
                    wifiConnectionInfo.applyNetworkInfo(networkInfo)
                    // Below M every connected entry is marked active, so Wi-Fi and mobile can both
                    // be active at once.
                    wifiConnectionInfo.setActive(true)
                    networks.add(wifiConnectionInfo)
                }
            }
            // Address assignment happens inside runTask blocks. Whether the entries already hold
            // addresses when the list is returned depends on when runTask runs them.
            dispatchAddresses(networks)
            return networks
        }

        /**
         * 为移动网络和WIFI连接补充IP地址
         */
        fun dispatchAddresses(connections: List<WifiConnectionInfo>) {
            // Both mobile profiles are grouped together and receive one shared address list.
            val edgeConnectNetInfos =
                connections.filter { it.connectType() == NETWORK_CONNECT_TYPE.MOBILE_HIGH_PROFILE || it.connectType() == NETWORK_CONNECT_TYPE.MOBILE_LOW_PROFILE }

            if (edgeConnectNetInfos.isNotEmpty()) {
                // Addresses from every non-excluded interface are gathered into one list, and that
                // same list is given to each mobile entry. Two mobile connections therefore report
                // identical addresses.
                runTask {
                    val addressList = ArrayList<IpAddress>()

                    NetworkInterface.getNetworkInterfaces().iterator()
                        .forEach { networkInterface ->
                            if (excludedInterfaceNames.any { networkInterface.name.startsWith(it) }) {
                                logDebug("network", "跳过不是EDGE的网络: ${networkInterface.name}")
                            } else {
                                logDebug("network", "筛选出EDGE网络: ${networkInterface.name}")
                                networkInterface.inetAddresses.iterator()
                                    .forEach { address ->
                                        if (address.isLoopbackAddress || address.isAnyLocalAddress) {
                                            logDebug("network", "跳过不是EDGE的ip地址")
                                        } else {
                                            when (address) {
                                                is Inet4Address -> {
                                                    addressList.add(IpAddress(ipv4 = address.hostAddress))
                                                }
                                                is Inet6Address -> {
                                                    // The scope suffix after "%" is cut off, so
                                                    // "fe80::1%rmnet0" becomes "fe80::1". A null host
                                                    // address becomes an empty string.
                                                    addressList.add(IpAddress(
                                                        ipv6 = (address.hostAddress ?: "").split("%")[0]))
                                                }
                                            }
                                        }
                                    }
                            }
                        }

                    edgeConnectNetInfos.forEach { wifiConnectionInfo ->
                        wifiConnectionInfo.setAddresses(addressList)
                    }
                }

            }


            val wifiConnectNetInfos =
                connections.filter { it.connectType() == NETWORK_CONNECT_TYPE.WIFI }

            // If an active Wi-Fi entry exists, only it gets an address, taken from WifiManager.
            // Other Wi-Fi entries receive none in this branch.
            val activeWifiConnectNetInfo = wifiConnectNetInfos.firstOrNull { it.isActive() }
            if (activeWifiConnectNetInfo != null) {
                runTask {
                    val addressList = ArrayList<IpAddress>()

                    val wifiManager = getApplicationContext(getApplication()).wifiService()
                    val wifiInfo = wifiManager.connectionInfo()
                    wifiInfo?.ipAddress()?.let { ipAddress ->
                        addressList.add(IpAddress(ipv4 = Formatter.formatIpAddress(ipAddress)))
                    }

                    activeWifiConnectNetInfo.setAddresses(addressList)
                }
            } else if (wifiConnectNetInfos.isNotEmpty()) {
                // This fallback runs when Wi-Fi is connected but no Wi-Fi entry is active, for
                // example when mobile is the active network. Only interfaces whose names start
                // with "wlan" are read.
                runTask {
                    val addressList = ArrayList<IpAddress>()

                    NetworkInterface.getNetworkInterfaces().iterator()
                        .forEach { networkInterface ->
                            if (!networkInterface.name.startsWith("wlan")) {
                                logDebug("network", "跳过不是WIFI的网络: ${networkInterface.name}")
                            } else {
                                logDebug("network", "筛选出WIFI网络: ${networkInterface.name}")
                                networkInterface.inetAddresses.iterator()
                                    .forEach { address ->
                                        if (address.isLoopbackAddress || address.isAnyLocalAddress) {
                                            logDebug("network", "跳过不是WIFI的ip地址")
                                        } else {
                                            when (address) {
                                                is Inet4Address -> {
                                                    addressList.add(IpAddress(ipv4 = address.hostAddress))
                                                }
                                                is Inet6Address -> {
                                                    addressList.add(IpAddress(
                                                        ipv6 = (address.hostAddress ?: "").split("%")[0]))
                                                }
                                            }
                                        }
                                    }
                            }
                        }

                    // As with mobile, every Wi-Fi entry receives the same collected list.
                    wifiConnectNetInfos.forEach { wifiConnectionInfo ->
                        wifiConnectionInfo.setAddresses(addressList)
                    }
                }
            }


        }

    }
}
