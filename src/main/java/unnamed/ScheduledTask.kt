/*
 * Base for a named task that can belong to at most one TaskQueue; subclasses supply run, which
 * returns a Long.
 */
package unnamed

import okhttp3.internal.concurrent.TaskQueue

/**
 *  至少必须实现的方法就是 [run]
 */
abstract class ScheduledTask(
    val name: String,
    val cancelable: Boolean = true,
) {
    var queue: TaskQueue? = null
        private set

    fun initQueue(value: TaskQueue) {
        // Binding to the same queue again does nothing; binding to a different queue throws
        // IllegalStateException.
        if (queue === value) {
            return
        }
        if (queue != null) {
            error("task is in multiple queues")
        }
        queue = value
    }

    abstract fun run(): Long

    override fun toString(): String {
        return name
    }

    var executeTime: Long = -1L

}
