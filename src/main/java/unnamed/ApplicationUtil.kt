package unnamed

/**
 * The running app kernel.
 */
object ApplicationUtil {
    fun getApplication(): ManagerLifecycle = unnamed.getApplication()
}
