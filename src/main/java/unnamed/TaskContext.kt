package unnamed

/**
 * What a task runner shows about its task: the speed-up task's id, title and subtitle.
 */
typealias TaskContext = TaskInfo
