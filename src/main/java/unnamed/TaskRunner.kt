package unnamed

interface TaskRunner {
  /**
   * The context is exposed alongside run(), which itself takes no arguments.
   */
  val context: TaskContext

  fun run()

  companion object {
    /**
     * The host's pending task service.
     */
    fun create(manager: ManagerLifecycle): PendingTaskApi =
      manager.getSubManager(ModuleIdFactory.create()) as PendingTaskApi

    /**
     * Hands the entry to the service, which dispatches it on its scheduler.
     */
    fun submit(target: PendingTaskApi, entry: () -> LogEntry) {
      target.refreshItems(false) { listOf(entry()) }
    }
  }
}
