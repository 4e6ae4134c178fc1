package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The holders registered on a job.
 */
class JobState : CopyOnWriteArrayList<JobHolderBase>()
