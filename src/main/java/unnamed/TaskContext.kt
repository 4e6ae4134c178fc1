package unnamed

/**
 * What a task runner shows about its task: id, title and subtitle.
 */
typealias TaskContext = TaskInfo
