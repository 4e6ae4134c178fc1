package unnamed

/**
 * The id, title and subtitle of a speed-up task.
 */
class TaskInfo(val id: Int, val title: String, val subTitle: String)
