package unnamed

/**
 * A sender waiting in a channel's queue.
 */
abstract class QueueNode : ListNode() {
    /**
     * The element being sent.
     */
    abstract fun getPollResult(): Any?

    /**
     * Returns a token when the sender could be resumed, or null.
     */
    abstract fun tryResume(otherOp: ListNode.PrepareOp?): Symbol?

    abstract fun completeResumeSend()

    /**
     * Resumes the sender with the close exception of [closed].
     */
    abstract fun resumeReceiveClosed(closed: ClosedChannel<*>)
}
