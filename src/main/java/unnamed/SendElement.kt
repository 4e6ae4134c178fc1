/*
 * Queue node for a pending send. It holds the element and the sender's continuation, which it
 * resumes, completes or fails when the channel closes.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")

package unnamed

open class SendElement<E>(
    @JvmField val element: E,
    @JvmField val continuation: ContinuationCallback<Unit>
) : QueueNode() {

    override fun tryResume(otherOp: ListNode.PrepareOp?): Symbol? =
        continuation.tryResume(Unit, null)?.let {
            ResumeTokens.resumeToken
        }

    override fun completeResumeSend() =
        continuation.completeResume(ResumeTokens.resumeToken)

    override fun getPollResult(): E = element

    override fun resumeReceiveClosed(closed: ClosedChannel<*>) =
        continuation.resumeWith(Result.failure(closed.receiveException))

    override fun toString(): String = "${ClassNames.simpleName(this)}@${ClassNames.hexHash(this)}(${getPollResult()})"
}
