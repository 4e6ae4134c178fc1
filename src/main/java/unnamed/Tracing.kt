package unnamed

import java.util.concurrent.atomic.AtomicLong

/**
 * Counts the points passed on the dispatch path.
 */
object Tracing {
    private val marks = AtomicLong()

    fun mark() {
        marks.incrementAndGet()
    }

    fun count(): Long = marks.get()
}
