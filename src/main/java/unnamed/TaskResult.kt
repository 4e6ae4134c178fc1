/*
 * Closed set of task states; only Failure carries data, the exception behind it.
 */
package unnamed

sealed interface TaskResult {
    object Idle : TaskResult
    object Cancelled : TaskResult
    class Failure(val exception: Exception) : TaskResult
    object Empty : TaskResult
    object Stopped : TaskResult
    object Loading : TaskResult
    object Success : TaskResult
}
