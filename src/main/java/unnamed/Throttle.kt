package unnamed

import android.os.SystemClock
import kotlin.time.Duration

/**
 * Lets at most [count] runs through within any [window]; other runs are dropped.
 */
class Throttle(private val window: Duration, private val count: Int = 1) {
    private val runs = ArrayDeque<Long>()

    /** Runs [block] if the limit allows it; returns whether it ran. */
    fun runThrottled(block: () -> Unit): Boolean {
        synchronized(runs) {
            val now = SystemClock.elapsedRealtime()
            while (runs.isNotEmpty() && now - runs.first() >= window.inWholeMilliseconds) {
                runs.removeFirst()
            }
            if (runs.size >= count) {
                return false
            }
            runs.addLast(now)
        }
        block.invoke()
        return true
    }
}

/** Runs [block] only if [timeout] has room for one more run; returns whether it ran. */
fun runWithTimeout(timeout: Timeout, block: () -> Unit): Boolean {
    if (!timeout.tryAcquire()) return false
    block.invoke()
    return true
}
