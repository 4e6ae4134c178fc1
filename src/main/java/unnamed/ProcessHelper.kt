package unnamed

/**
 * Process checks for a host.
 */
class ProcessHelper private constructor(private val manager: ManagerLifecycle) {
    fun isMainProcess(): Boolean = manager.isMainProcess()

    companion object {
        fun of(manager: ManagerLifecycle): ProcessHelper = ProcessHelper(manager)
    }
}
