package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * Creates a channel with the given buffer [capacity] and [onBufferOverflow] behaviour.
 *
 * @param capacity either a positive buffer size or one of the special values 0 (rendezvous),
 *   -1 (conflated), -2 (buffered with the default capacity) and [Int.MAX_VALUE] (unlimited).
 * @param onBufferOverflow action on buffer overflow, defaults to [BufferOverflow.SUSPEND].
 * @param onUndeliveredElement handler passed on to the created channel.
 * @throws IllegalArgumentException when [onBufferOverflow] is not [BufferOverflow.SUSPEND] and capacity is -1.
 */
public fun <E> createChannel(
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    onUndeliveredElement: ((E) -> Unit)? = null
): Channel<E> =
    when (capacity) {
        // rendezvous
        0 -> {
            // A plain RendezvousChannel is used only when onBufferOverflow is SUSPEND.
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                RendezvousChannel(onUndeliveredElement)
            else
                BufferedChannel(1, onBufferOverflow, onUndeliveredElement) // support buffer overflow with buffered channel
        }
        // conflated
        -1 -> {
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedChannel(onUndeliveredElement)
        }
        Int.MAX_VALUE -> UnlimitedChannel(onUndeliveredElement) // ignores onBufferOverflow
        // buffered
        -2 -> when {
            // With any other overflow mode, -2 gets a one-element buffer instead of the default
            // capacity.
            onBufferOverflow == BufferOverflow.SUSPEND -> BufferedChannel(Channel.Factory.defaultCapacity(), onBufferOverflow, onUndeliveredElement) // use default capacity on SUSPEND
            else -> BufferedChannel(1, onBufferOverflow, onUndeliveredElement)
        }
        else -> {
            // Capacity 1 with DROP_OLDEST uses the same ConflatedChannel as -1. All other values,
            // including negatives below -2, go to BufferedChannel.
            if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST)
                ConflatedChannel(onUndeliveredElement)
            else BufferedChannel(capacity, onBufferOverflow, onUndeliveredElement)
        }
    }
