package unnamed

/**
 * What a task runner shows about its task: id, title and subtitle.
 */
data class TaskContext(val id: Int, val title: String, val subTitle: String)
