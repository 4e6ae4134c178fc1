package unnamed

/**
 * The id, title and subtitle of a speed-up task.
 */
typealias TaskDescriptor = TaskContext
