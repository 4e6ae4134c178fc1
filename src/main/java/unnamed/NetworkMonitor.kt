package unnamed

/**
 * The network sub-manager of the foundation; it runs in every process.
 */
open class NetworkMonitor : PushBase() {
    override val id: SubManagerId = ID

    override val threadMode: ThreadMode
        get() = ThreadMode.ANY

    companion object {
        val ID = ModuleId("db3587ee-c36f-30f5-b6ba-e0383518db8b")
    }
}

/**
 * The id of the network sub-manager, which sub-managers that use the network depend on.
 */
fun NetworkInfoProvider.networkId(): SubManagerId = NetworkMonitor.ID
