/*
 * Helpers that run a block under a monitor lock, or catch and log any Throwable it throws and then
 * rethrow it, return a fallback or return nothing.
 */
package unnamed

object SafeRunner {
    @JvmStatic
    fun <R> runSynchronized(obj: Any, block: () -> R): R {
        synchronized(obj) {
            return block()
        }
    }

    @JvmStatic
    fun runSafelyOrThrow(swallow: Boolean, block: () -> Unit) = try {
        block()
    } catch (e: Throwable) {
        Logger.warn(LogTag.get(), "忽略错误: $e")
        // With swallow false, the caught error is rethrown after logging.
        if (!swallow) {
            throw e
        }
        Unit
    }


    @JvmStatic
    fun <R> runOrDefault(failed: R, proc: () -> R): R = try {
        proc()
    } catch (e: Throwable) {
        Logger.warn(LogTag.get(), "忽略错误: $e")
        failed
    }

    @JvmStatic
    fun runQuietly(block: () -> Unit) = try {
        block()
    } catch (e: Throwable) {
        Logger.warn(LogTag.get(), "忽略错误: $e")
    }
}
