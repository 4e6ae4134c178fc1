package unnamed

/**
 * Runs a block while holding a lock object.
 */
object SyncUtils {
    @JvmStatic
    inline fun <R> runLocked(lock: Any, block: () -> R): R = synchronized(lock) { block() }
}
