/*
 * Counts up atomically, passes each new value to a callback and lets a caller check whether a
 * value is still the latest.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class LoidCounter {
    private val counter = AtomicInteger(0)

    fun incrementAndNotify(callback: (Int) -> Unit) {
        callback(counter.incrementAndGet())
    }

    fun matches(loid: Int): Boolean {
        return counter.get() == loid
    }
}
