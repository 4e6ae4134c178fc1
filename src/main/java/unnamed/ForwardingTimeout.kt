/*
 * Forwards every Timeout query and setter to a delegate and keeps no deadline or timeout of its
 * own. The setters return whatever the delegate returns, not this wrapper. delegate(Timeout) swaps
 * the target in place, so every later call goes to the new delegate.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.Timeout

/**
 * Delegates all operations to another timeout.
 */
open class ForwardingTimeout(
    private var delegate: Timeout,
) : Timeout() {
    fun delegate(): Timeout = delegate

    fun delegate(delegate: Timeout): ForwardingTimeout {
        this.delegate = delegate
        return this
    }

    override fun timeout(
        timeout: Long,
        unit: TimeUnit,
    ): Timeout = delegate.timeout(timeout, unit)

    override fun hasDeadline(): Boolean = delegate.hasDeadline()

    override fun deadlineNanoTime(): Long = delegate.deadlineNanoTime()

    override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout = delegate.deadlineNanoTime(deadlineNanoTime)

    override fun clearTimeout(): Timeout = delegate.clearTimeout()

    override fun clearDeadline(): Timeout = delegate.clearDeadline()

    @Throws(IOException::class)
    override fun throwIfReached() = delegate.throwIfReached()
}
