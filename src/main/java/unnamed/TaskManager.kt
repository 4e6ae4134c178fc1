package unnamed

/**
 * The application the keep-alive reports run in.
 */
object TaskManager {
    fun getApplication(): ManagerLifecycle = unnamed.getApplication()
}
