/*
 * Task with a fixed info record; run only asks the JVM to collect garbage.
 */
package unnamed

class SpeedBoostTask : TaskRunner {
    val item = TaskInfo(
        id = 1,
        title = "提升上网速度",
        subTitle = "优化Wi-Fi网络质量宽带分配，减少网络丢包"
    )

    override val context: TaskInfo get() {
        return item
    }


    override fun run() {
        System.gc()
    }
}
