/*
 * Wraps a one-shot TimerScope whose tick calls onTimeout with this object; cancel sets isCancelled
 * and stops the timer.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class DelayedAction(
    delay: Duration,
    onTimeout: (DelayedAction) -> Unit
) : Cancellable {

    var isCancelled = false
        private set

    private val timer = TimerScope(
        interval = delay,
        initialDelay = 0.seconds,
        times = 1
    ) {
        onTimeout(this@DelayedAction)
    }

    override fun cancel() {
        isCancelled = true
        timer.cancel()
    }
}
