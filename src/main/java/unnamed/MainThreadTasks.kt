package unnamed

import android.os.Handler
import android.os.Looper
import kotlin.time.Duration

private val mainTaskHandler by lazy { Handler(Looper.getMainLooper()) }

/** The delay of [postDelayed] when none is given. */
private const val DEFAULT_POST_DELAY_MS = 1000L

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

/** Runs [block] once on the main thread after [delayMillis]. */
fun postDelayed(delayMillis: Long = DEFAULT_POST_DELAY_MS, block: () -> Unit): Cancelable {
    val runnable = Runnable { block.invoke() }
    mainTaskHandler.postDelayed(runnable, delayMillis)
    return object : Cancelable {
        override fun cancel() = mainTaskHandler.removeCallbacks(runnable)
    }
}
