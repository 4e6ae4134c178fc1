package unnamed

/**
 * Collects log entries and hands them to the monitor pipeline.
 */
interface PendingTaskApi : SubManager {
    /**
     * Schedules itemsSupplier; its entries are dispatched in the main process and buffered until
     * start elsewhere.
     */
    fun refreshItems(immediately: Boolean, itemsSupplier: () -> List<LogEntry>)
}
