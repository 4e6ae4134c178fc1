/*
 * Supplies the socket-specific parts of a WatchdogTimeout: the exception reported on timeout and
 * how the timed-out socket is closed.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketAsyncTimeout(private val socket: Socket) : WatchdogTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        // The original failure, when present, is chained as the cause so it stays in the stack
        // trace.
        cause?.let { ioe.initCause(it) }
        return ioe
    }

    override fun closeTimedOutSocket() {
        try {
            socket.close()
        } catch (e: Exception) {
            SocketLogging.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Assertion errors that isIgnorableSocketError accepts are only logged; any other is
            // rethrown.
            if (e.isIgnorableSocketError()) {
                SocketLogging.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
