package unnamed

/**
 * Handle of a child attached to its parent Job: the child reports its cancellation through it,
 * and disposing it detaches the child.
 */
interface ChildHandle : DisposableHandle {
    /**
     * The parent job, or null when there is none.
     */
    val parent: Job?

    /**
     * Called by the child when it is cancelled; returns true when the parent takes care of the
     * cause.
     */
    fun childCancelled(cause: Throwable): Boolean
}
