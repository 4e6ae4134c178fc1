package unnamed

/**
 * The network sub-manager of the foundation; it runs in every process.
 */
open class NetworkMonitor : PushBase() {
    override val id: SubManagerId = ModuleId("db3587ee-c36f-30f5-b6ba-e0383518db8b")

    override val threadMode: ThreadMode
        get() = ThreadMode.ANY
}
