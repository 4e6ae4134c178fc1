package unnamed

/**
 * A node of a channel's waiting queue.
 */
open class ListNode {
    /**
     * The node being prepared for a rendezvous.
     */
    class PrepareOp(@JvmField val affected: ListNode)
}
