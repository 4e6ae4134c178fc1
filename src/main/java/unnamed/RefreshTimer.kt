package unnamed

import android.os.SystemClock
import kotlin.time.Duration

/**
 * A cache clock: a reload is due when [lifetime] has passed since the last one (or none ran yet).
 */
class RefreshTimer(private val lifetime: Duration) {
    private var lastRun = 0L
    private var ran = false

    /**
     * Runs [block] when a reload is due and restarts the clock; returns whether it ran.
     */
    @Synchronized
    fun runIfExpired(block: () -> Unit): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (ran && now - lastRun < lifetime.inWholeMilliseconds) {
            return false
        }
        block()
        lastRun = SystemClock.elapsedRealtime()
        ran = true
        return true
    }
}
