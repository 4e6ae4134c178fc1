package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.dalvenix.link.foundation.core.NETWORK_CONNECT_TYPE
import com.dalvenix.link.foundation.kernel.MOBILE_COMM_TYPE
import com.dalvenix.link.foundation.kernel.NETWORK_PROFILE_TYPE
import com.dalvenix.link.foundation.network.NetworkConnectReceiver
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The device's network state, from Android's ConnectivityManager: the connected networks, whether
 * the internet is reachable, and change events.
 */
object NetworkInfoProvider {

    private val changeEvents = ConnectStateFlow<ReportInfo>()
    private val pendingWhenReady = CopyOnWriteArrayList<() -> Unit>()
    private val pendingWhenConnected = CopyOnWriteArrayList<Pair<NETWORK_CONNECT_TYPE, () -> Unit>>()

    @Volatile
    private var registered = false

    // Network type forced by the portal page; NONE means "as reported by the system"
    @Volatile
    private var forcedType: NETWORK_CONNECT_TYPE? = null

    fun of(app: Any?): NetworkInfoProvider = ensureRegistered()

    fun get(app: Any?): NetworkInfoProvider = ensureRegistered()

    fun from(app: Any?): NetworkInfoProvider = ensureRegistered()

    fun forContext(context: Context): NetworkInfoProvider = ensureRegistered()

    private fun context(): Context = getApplication().application.applicationContext

    private fun ensureRegistered(): NetworkInfoProvider {
        if (registered) return this
        synchronized(this) {
            if (registered) return this
            registered = true
        }
        runCatching {
            context().connectivityService().registerNetworkCallback(
                NetworkRequest.Builder().build(),
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) = onNetworkChanged()
                    override fun onLost(network: Network) = onNetworkChanged()
                    override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) = onNetworkChanged()
                }
            )
        }.onFailure { Logger.warn("network", "注册网络监听失败: $it") }
        return this
    }

    private fun onNetworkChanged() {
        changeEvents.emit(ReportInfo())
        if (isConnected()) {
            val ready = pendingWhenReady.toList()
            ready.forEach { pendingWhenReady.remove(it) }
            ready.forEach { it.invoke() }
        }
        val now = connections
        pendingWhenConnected.toList().forEach { entry ->
            if (now.any { it.isConnected && it.connectType == entry.first }) {
                pendingWhenConnected.remove(entry)
                entry.second.invoke()
            }
        }
    }

    /** The networks the device is connected to. */
    val connections: List<WifiConnectionInfo>
        get() = NetworkConnectReceiver.getConnectedNetworks()

    fun getNetworks(): List<WifiConnectionInfo> = connections

    /** The connected Wi-Fi network, named by the Wi-Fi service's current connection. */
    fun connectedWifis(): List<WifiConnection> {
        if (connections.none { it.isConnected && it.connectType == NETWORK_CONNECT_TYPE.WIFI }) return emptyList()
        val wifiManager = context().applicationContext.getSystemService(Context.WIFI_SERVICE) as android.net.wifi.WifiManager
        val info = wifiManager.connectionInfo ?: return emptyList()
        return listOf(WifiConnection(WifiKey(info.ssid.removeSurrounding("\""), info.bssid ?: "")))
    }

    /** The connected mobile networks, described by the telephony service. */
    fun connectedMobiles(): List<NetworkProfile> {
        val mobiles = connections.filter {
            it.isConnected && (it.connectType == NETWORK_CONNECT_TYPE.MOBILE_HIGH_PROFILE ||
                it.connectType == NETWORK_CONNECT_TYPE.MOBILE_LOW_PROFILE)
        }
        if (mobiles.isEmpty()) return emptyList()
        val telephony = getNotificationManagerHolder(context())
        return mobiles.map {
            object : NetworkProfile {
                override val name: String = telephony.operatorName().orEmpty()
                override val profileType: NETWORK_PROFILE_TYPE = telephony.networkProfile()
                override val commType: MOBILE_COMM_TYPE = MOBILE_COMM_TYPE.ofLegacyType(telephony.phoneType())
            }
        }
    }

    /** Whether the default network reaches the internet. */
    fun isAvailable(): Boolean = connections.any { it.isActive && it.isAvailable }

    fun isNetworkAvailable(): Boolean = isAvailable()

    /** Whether any network is connected. */
    fun isConnected(): Boolean = connections.any { it.isConnected }

    fun connectionStatus(): NETWORK_CONNECT_TYPE =
        forcedType ?: connections.firstOrNull { it.isActive }?.connectType ?: NETWORK_CONNECT_TYPE.NONE

    fun setNetworkType(type: NETWORK_CONNECT_TYPE) {
        forcedType = type
        changeEvents.emit(ReportInfo())
    }

    fun reset() {
        forcedType = null
    }

    /** Network change events. */
    fun events(): ConnectStateFlow<ReportInfo> = changeEvents

    fun networkState(): ConnectStateFlow<ReportInfo> = changeEvents

    fun readyEvent(): ConnectStateFlow<ReportInfo> = changeEvents

    fun observe(): ConnectStateFlow<ReportInfo> = changeEvents

    /** Runs [block] now when connected, else once a network connects. */
    fun runWhenReady(block: () -> Unit) {
        if (isConnected()) block.invoke() else pendingWhenReady.add(block)
    }

    /** Runs [block] now when a network of [type] is connected, else once one connects. */
    fun runWhenConnected(type: NETWORK_CONNECT_TYPE, block: () -> Unit) {
        if (connections.any { it.isConnected && it.connectType == type }) block.invoke()
        else pendingWhenConnected.add(type to block)
    }

    /** Where Wi-Fi disconnect events are posted. */
    fun disconnectNotifier(): EventBus = EventBus.getDefault()
}

/** The network state service of the app. */
fun getNetworkManager(app: Any?): NetworkInfoProvider = NetworkInfoProvider.get(app)

/** The event posted when the Wi-Fi of a user-started connection drops. */
fun createDisconnectEvent(): ConnectResult = ConnectResult(succeed = false, maybePasswordError = null)
