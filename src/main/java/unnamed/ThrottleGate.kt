package unnamed

/**
 * Runs work through a [Throttle].
 */
object ThrottleGate {
    fun tryRun(throttle: Throttle, block: () -> Unit): Boolean = throttle.runThrottled(block)
}
