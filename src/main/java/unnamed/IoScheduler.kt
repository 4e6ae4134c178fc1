package unnamed

import java.util.concurrent.Executors

/**
 * The scheduler for blocking work (disk, network, package queries): a cached thread pool.
 */
object IoScheduler {
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "tools-io").apply { isDaemon = true } }

    @JvmStatic
    fun io(): TaskStream.Scheduler = TaskStream.Scheduler { pool.execute(it) }
}
