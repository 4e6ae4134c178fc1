package unnamed

import okio.AsyncTimeout

/**
 * A timeout watched on a background thread; when it fires, the timed-out socket is closed.
 */
abstract class WatchdogTimeout : AsyncTimeout() {
    override fun timedOut() {
        closeTimedOutSocket()
    }

    protected abstract fun closeTimedOutSocket()
}
