package unnamed

/**
 * Progress state of a task: still processing, or finished successfully.
 */
enum class TaskStatus {
    // 任务处理中
    PROCESSING,
    // 当前任务已成功
    SUCCEED
}
