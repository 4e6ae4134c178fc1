package unnamed

/**
 * Sends environment log entries through the pending task service.
 */
object EnvReporter {
    fun logOf(manager: ManagerLifecycle): PendingTaskApi = TaskRunner.create(manager)

    fun report(target: PendingTaskApi, entry: () -> LogEntry) {
        TaskRunner.submit(target, entry)
    }
}
