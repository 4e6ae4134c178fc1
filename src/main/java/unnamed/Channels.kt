package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * Buffer size of a buffered channel when none is given: the
 * "kotlinx.coroutines.channels.defaultBuffer" system property, 64 by default.
 */
fun Channel.Factory.defaultCapacity(): Int =
    systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, Int.MAX_VALUE - 1)

/**
 * A channel without a buffer: each send waits for a receive.
 */
class RendezvousChannel<E>(onUndeliveredElement: ((E) -> Unit)?) :
    Channel<E> by Channel(Channel.RENDEZVOUS, BufferOverflow.SUSPEND, onUndeliveredElement)

/**
 * A channel that keeps only the latest element.
 */
class ConflatedChannel<E>(onUndeliveredElement: ((E) -> Unit)?) :
    Channel<E> by Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, onUndeliveredElement)

/**
 * A channel whose buffer has no limit, so send never suspends.
 */
class UnlimitedChannel<E>(onUndeliveredElement: ((E) -> Unit)?) :
    Channel<E> by Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, onUndeliveredElement)

/**
 * A channel with a buffer of [capacity] elements and the given overflow behaviour.
 */
class BufferedChannel<E>(capacity: Int, onBufferOverflow: BufferOverflow, onUndeliveredElement: ((E) -> Unit)?) :
    Channel<E> by Channel(capacity, onBufferOverflow, onUndeliveredElement)
