/*
 * Contract for resuming a continuation after a delay in milliseconds.
 */
package unnamed

interface DelayScheduler {
    fun scheduleResume(delayMillis: Long, continuation: ContinuationCallback<in Unit>)
}
