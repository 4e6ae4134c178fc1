/*
 * A task whose run only asks the JVM to perform garbage collection.
 */
package unnamed

class MemoryReclaimTask : TaskRunner {
    override val context: TaskDescriptor = TaskDescriptor(4, "提升信号速率", "提升设备2.4Ghz和5Ghz无效速率")
    override fun run() {
        System.gc()
    }
}
