/*
 * Forwards LogEntry batches to MonitorDispatcher and holds them back when not in the main process.
 * refreshItems runs the supplier through TaskScheduler on the main context. In the main process
 * the results are dispatched at once; otherwise they go into pendingItems until onStart dispatches
 * and clears them.
 */
package unnamed

/**
 * 待运行任务服务
 */
open class PendingTaskService : PushBase(), PendingTaskApi {
    private val uniqueId: SubManagerId = ModuleIdFactory.create()
    override val id: SubManagerId
        get() = uniqueId
    override val dependencies: Set<SubManagerId> = setOf(
        NetworkInfoProvider.networkId(),
        SystemIdProvider.systemId(),
    )

    private var pendingItems = mutableListOf<LogEntry>()

    override fun refreshItems(
        immediately: Boolean,
        itemsSupplier: () -> List<LogEntry>,
    ) {
        TaskScheduler.schedule(application.mainContext(), immediately) {
            val list = itemsSupplier()
            if (application.isMainProcess()) {
                MonitorDispatcher.dispatchEvents(list)
            } else {
                pendingItems.addAll(list)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        MonitorDispatcher.notifyCreate()
    }

    override fun onStart() {
        super.onStart()
        MonitorDispatcher.notifyStart()
        // This runs after notifyStart, so buffered entries follow the start notification.
        if (pendingItems.isNotEmpty()) {
            MonitorDispatcher.dispatchEvents(pendingItems)
            pendingItems.clear()
        }
    }
}
