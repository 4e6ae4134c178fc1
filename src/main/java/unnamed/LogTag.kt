package unnamed

/**
 * The tag that the kernel helpers (SafeRunner, ProcessRunner) log under.
 */
object LogTag {
    const val KERNEL = "kernel"

    @JvmStatic
    fun get(): String = KERNEL
}
