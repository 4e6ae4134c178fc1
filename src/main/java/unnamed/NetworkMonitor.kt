package unnamed

/**
 * The network sub-manager of the foundation; it runs in every process. At start it registers the
 * network receiver and keeps the connected networks that the receiver reports.
 */
open class NetworkMonitor : PushBase(), StateController {
    override val id: SubManagerId = ID

    override val threadMode: ThreadMode
        get() = ThreadMode.ANY

    @Volatile
    private var connections: List<WifiConnectionInfo> = emptyList()

    override fun init() {
        com.dalvenix.link.foundation.network.NetworkConnectReceiver(this).registerNetworkCallbacks()
    }

    override fun updateConnections(connections: List<WifiConnectionInfo>) {
        this.connections = connections
    }

    override fun connections(): List<WifiConnectionInfo> = connections

    companion object {
        val ID = ModuleId("db3587ee-c36f-30f5-b6ba-e0383518db8b")
    }
}

/**
 * The id of the network sub-manager, which sub-managers that use the network depend on.
 */
fun NetworkInfoProvider.networkId(): SubManagerId = NetworkMonitor.ID
