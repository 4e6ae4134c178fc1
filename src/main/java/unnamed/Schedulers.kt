package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

object Schedulers {
    private val counter = AtomicInteger()
    private val pool = Executors.newCachedThreadPool(ThreadFactory { r ->
        Thread(r, "io-" + counter.incrementAndGet()).apply { isDaemon = true }
    })
    private val io = TaskStream.Scheduler { pool.execute(it) }

    /** A growing pool for blocking work (network, files). */
    fun io(): TaskStream.Scheduler = io
}
