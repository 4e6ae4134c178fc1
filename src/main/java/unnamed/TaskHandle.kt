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
    val state: TaskJob?
}
