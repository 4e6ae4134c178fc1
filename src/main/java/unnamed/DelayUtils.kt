package unnamed

import android.os.Handler
import android.os.Looper
import kotlin.time.Duration

/**
 * Timers. Every call returns a handle that stops the action if it has not run yet (or stops the
 * repetition); the millisecond and periodic forms run on the main thread.
 */
object DelayUtils {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs action once after delay; the returned action can be cancelled before that. */
    fun postDelayed(delay: Duration, action: () -> Unit): DelayedAction =
        DelayedAction(delay) { action() }

    fun postDelayed(delayMillis: Long, action: () -> Unit): Cancelable {
        val r = Runnable { action() }
        handler.postDelayed(r, delayMillis.coerceAtLeast(0))
        return object : Cancelable {
            override fun cancel() {
                handler.removeCallbacks(r)
            }
        }
    }

    /**
     * Runs action every period, the first time after period.
     */
    fun scheduleOnMain(period: Duration, action: () -> Unit): RepeatingTask =
        scheduleOnMain(period, period, action)

    fun scheduleOnMain(initialDelay: Duration, period: Duration, action: () -> Unit): RepeatingTask {
        val task = RepeatingTask(period.inWholeMilliseconds.coerceAtLeast(1), action)
        handler.postDelayed(task, initialDelay.inWholeMilliseconds.coerceAtLeast(0))
        return task
    }

    /**
     * Hands flow to block on the main thread after the current message and returns flow at once,
     * so the caller can subscribe before anything is emitted.
     */
    fun <T> runDelayed(flow: T, block: T.() -> Unit): T {
        handler.post { flow.block() }
        return flow
    }

    /** A repeating action; while paused its turns pass without running it. */
    class RepeatingTask internal constructor(private val periodMillis: Long, private val action: () -> Unit) :
        Runnable, Cancelable {
        @Volatile
        private var cancelled = false

        @Volatile
        private var paused = false

        fun setPaused(paused: Boolean) {
            this.paused = paused
        }

        override fun run() {
            if (cancelled) return
            if (!paused) action()
            if (!cancelled) {
                handler.postDelayed(this, periodMillis)
            }
        }

        override fun cancel() {
            cancelled = true
            handler.removeCallbacks(this)
        }
    }
}
