package unnamed

import kotlinx.coroutines.channels.ClosedReceiveChannelException

/**
 * Marks a closed channel and carries its close cause.
 */
class ClosedChannel<in E>(@JvmField val closeCause: Throwable?) : ListNode() {
    /**
     * What a receiver gets: the close cause, or a ClosedReceiveChannelException when the channel
     * was closed without one.
     */
    val receiveException: Throwable
        get() = closeCause ?: ClosedReceiveChannelException("Channel was closed")

    override fun toString(): String = "Closed@${ClassNames.hexHash(this)}[$closeCause]"
}
