package unnamed

import android.os.Handler
import android.os.Looper
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

private val mainTaskHandler by lazy { Handler(Looper.getMainLooper()) }

/** The delay of [postDelayed] when none is given. */
private val DEFAULT_POST_DELAY = 1.seconds

/** A task posted to the main thread that can still be cancelled. */
typealias DelayedTask = Cancelable

/**
 * Runs [block] on the main thread every [period] (first run after one period) until cancelled.
 */
fun scheduleOnMain(period: Duration, block: () -> Unit): Cancelable {
    val task = object : Runnable, Cancelable {
        @Volatile
        var cancelled = false

        override fun run() {
            if (cancelled) return
            block.invoke()
            if (!cancelled) mainTaskHandler.postDelayed(this, period.inWholeMilliseconds)
        }

        override fun cancel() {
            cancelled = true
            mainTaskHandler.removeCallbacks(this)
        }
    }
    mainTaskHandler.postDelayed(task, period.inWholeMilliseconds)
    return task
}

/** Runs [block] once on the main thread after [delay]. */
fun postDelayed(delay: Duration = DEFAULT_POST_DELAY, block: () -> Unit): DelayedTask {
    val runnable = Runnable { block.invoke() }
    mainTaskHandler.postDelayed(runnable, delay.inWholeMilliseconds)
    return object : Cancelable {
        override fun cancel() = mainTaskHandler.removeCallbacks(runnable)
    }
}
