/*
 * Shares one web portal check among many callers, with all state held in the companion so it is
 * process-wide. The first addCallback starts a check, and later callers only join the queue. On a
 * result every queued callback receives it, then the queue empties so the next caller starts a new
 * check. While callbacks remain, each retry is scheduled one second later. Removing the last
 * callback cancels the pending retry and every request flow still running.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds

/**
 * 用于检测门户验证，适配多次检查。
 */
class WebPortalChecker {

    companion object {

        /**
         * Pending delayed retry, replaced each time one is scheduled.
         */
        private var job: DelayedTask? = null
        private val callbacks = mutableListOf<((isSuccess: Boolean?) -> Unit)>()
        /**
         * Request flows still running; each one removes itself on success or failure, so only
         * unfinished ones get cancelled.
         */
        private val buses = mutableListOf<ConnectStateFlow<Boolean>>()

        fun removeCallback(callback: ((isSuccess: Boolean?) -> Unit)?) {
            if (callback == null) return
            LogHelper.logWarn("CheckWebPortalUtils", "cancelCheckWebPortal: ")
            callbacks.remove(callback)
            if (callbacks.isEmpty()) {
                job?.cancel()
                if (buses.isNotEmpty()) {
                    LogHelper.logWarn("CheckWebPortalUtils", "cancelCheckWebPortal: cancel all bus")
                    for (i in buses.size - 1 downTo 0) {
                        val bus = buses.get(i)
                        bus.cancel()
                    }
                    buses.clear()
                }
            }
        }

        fun addCallback(
            callback: ((isSuccess: Boolean?) -> Unit)?
        ) {
            if (callback == null) {
                return
            }
            LogHelper.logWarn("CheckWebPortalUtils", "checkWebPortal: add callback  ${callbacks.size}")
            // A non-empty list means a check is already running. The caller joins it once, with
            // duplicates ignored, and no second check starts.
            if (callbacks.isNotEmpty()) {
                if (callbacks.contains(callback).not()) {
                    callbacks.add(callback)
                }
                return
            }
            callbacks.add(callback)
            // Only the first caller of a round starts a check, with index 2. Retries reuse
            // whatever index checkWebPortal hands back.
            startCheck(2)

        }

        private fun startCheck(index: Int) {
            checkWebPortal(index, {
                LogHelper.logWarn("CheckWebPortalUtils", "checkWebPortal: start")
                // Each attempt creates a new flow and tracks it, so removeCallback can cancel it.
                val bus = application.apiService().createStateFlow()
                bus.onSuccess {
                    buses.remove(bus)
                }
                bus.onFailure {
                    buses.remove(bus)
                }
                buses.add(bus)
                @Suppress("UNCHECKED_CAST")
                return@checkWebPortal bus as ConnectStateFlow<Boolean?>
            }, {
                LogHelper.logWarn("CheckWebPortalUtils", "checkWebPortal: $it  ${callbacks.size} ")
                // Callbacks are called from last to first. getOrNull skips any index that
                // disappears if a callback removes entries while the loop runs.
                for (i in callbacks.size - 1 downTo 0) {
                    LogHelper.logWarn("CheckWebPortalUtils", "startCheck: call back")
                    callbacks.getOrNull(i)?.invoke(it)
                }
                // Clearing lets the next addCallback start a fresh check. Cancelling the job stops
                // any queued retry.
                callbacks.clear()
                job?.cancel()
            }, retry@{ retryIndex ->
                if (callbacks.isEmpty()) {
                    return@retry false
                }
                // 仍有回调时延迟后重新检测
                job = postDelayed(1000.milliseconds) {
                    startCheck(retryIndex)
                }
                return@retry true
            }, null)
        }
    }

}
