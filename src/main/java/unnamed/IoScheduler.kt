package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs blocking work (disk, network, package queries) off the main thread.
 */
object IoScheduler {
    private val counter = AtomicInteger(0)

    private val executor: Executor by lazy {
        Executors.newCachedThreadPool { r -> Thread(r, "tools-io-${counter.incrementAndGet()}").apply { isDaemon = true } }
    }

    @JvmStatic
    fun io(): Executor = executor
}
