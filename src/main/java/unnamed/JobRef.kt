package unnamed

/**
 * The job a holder is registered on.
 */
interface JobRef : TaskJob {
    /**
     * Takes [holder] off this job's list.
     */
    fun removeHolder(holder: JobHolderBase)
}
