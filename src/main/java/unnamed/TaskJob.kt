package unnamed

/**
 * The job that task handles are registered on.
 */
interface TaskJob
