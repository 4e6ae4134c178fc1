package unnamed

/**
 * The answer to one service request: it either succeeds once with a value or is cancelled.
 * Callbacks registered after the outcome are called at once with it.
 */
class ServiceCall<T> {
    private var done = false
    private var cancelled = false
    private var value: T? = null
    private var error: Throwable? = null

    private val successCallbacks = mutableListOf<(T, Any?) -> Unit>()
    private val cancelCallbacks = mutableListOf<() -> Unit>()
    private val closedCallbacks = mutableListOf<() -> Unit>()
    private val resultCallbacks = mutableListOf<(T?, Throwable?) -> Unit>()

    @Synchronized
    fun succeed(result: T) {
        if (done) return
        done = true
        value = result
        successCallbacks.forEach { it(result, null) }
        resultCallbacks.forEach { it(result, null) }
        closedCallbacks.forEach { it() }
    }

    @Synchronized
    fun cancel(reason: Throwable) {
        if (done) return
        done = true
        cancelled = true
        error = reason
        cancelCallbacks.forEach { it() }
        resultCallbacks.forEach { it(null, reason) }
        closedCallbacks.forEach { it() }
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun onSuccess(callback: (T, Any?) -> Unit) {
        if (!done) successCallbacks.add(callback) else if (!cancelled) callback(value as T, null)
    }

    @Synchronized
    fun onCancel(callback: () -> Unit) {
        if (!done) cancelCallbacks.add(callback) else if (cancelled) callback()
    }

    @Synchronized
    fun onClosed(callback: () -> Unit) {
        if (!done) closedCallbacks.add(callback) else callback()
    }

    @Synchronized
    fun subscribe(callback: (T?, Throwable?) -> Unit) {
        if (!done) resultCallbacks.add(callback) else callback(value, error)
    }
}
