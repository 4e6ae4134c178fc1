package unnamed

/**
 * Error log of the kernel's start-up, written through Logger.
 */
object KernelLog {
    fun e(tag: String, message: String) {
        Logger.error(tag, message)
    }
}
