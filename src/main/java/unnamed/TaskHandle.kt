package unnamed

/*
 * 任务句柄
 */
interface TaskHandle {
    /**
     * 状态
     */
    val isActive: Boolean

    /**
     * 句柄
     */
    val job: TaskJob?

    /**
     * The holders registered on this handle; null when it keeps none.
     */
    val state: JobState?
        get() = null
}
