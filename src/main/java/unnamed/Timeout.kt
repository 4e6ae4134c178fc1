package unnamed

import kotlin.time.Duration

/**
 * Allows at most [maxRuns] runs within any [window]: the limit Android puts on Wi-Fi scans, for
 * example 4 per 2 minutes.
 */
class Timeout(val window: Duration, val maxRuns: Int = 1) {
    private val runTimes = ArrayDeque<Long>()

    /**
     * Takes one run if the window has room for it; returns false when the limit is reached.
     */
    @Synchronized
    fun tryAcquire(): Boolean {
        val now = System.currentTimeMillis()
        val windowMillis = window.inWholeMilliseconds
        while (runTimes.isNotEmpty() && now - runTimes.first() >= windowMillis) runTimes.removeFirst()
        if (runTimes.size >= maxRuns) return false
        runTimes.addLast(now)
        return true
    }
}
