package unnamed

/**
 * The handlers a task handle holds.
 */
typealias TaskJob = JobState
