/*
 * Retries an asynchronous check up to count times, with each attempt calling bus for a
 * PendingResult. A result is passed to b and its callback is unregistered. An error unregisters
 * and asks c whether to retry with count - 1. When count reaches 0 or below, or c returns false, b
 * receives the default e instead.
 */
package unnamed

fun <T> checkWebPortal(
    count: Int,
    bus: () -> PendingResult<T>,
    b: (T) -> Unit,
    c: (Int) -> Boolean,
    e: T
) {
    if (count <= 0 ) {
        DebugLog.logDebug(message = "checkWebPortal: maximum number of retries reached and return default value")
        b.invoke(e)
        return
    }

    val fa = bus.invoke()

    fa.register { result: T, callback: ResponseCallback<T> ->
        DebugLog.logDebug(message = "checkWebPortal: finish $result")
        b.invoke(result)
        callback.unregister()
    }

    fa.onError {
        DebugLog.logDebug(message = "checkWebPortal: $count ")
        it.unregister()
        if (!c.invoke(count - 1)) {
            DebugLog.logDebug(message = "checkWebPortal: callback is empty ")
            b.invoke(e)
        }
    }

}
