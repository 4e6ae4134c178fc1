package unnamed

/**
 * A context bound to one thread.
 */
interface ThreadContext {
    val thread: Thread
}

class ThreadContextImpl(override val thread: Thread) : ThreadContext {
    override fun toString(): String = "ThreadContext[${thread.name}]"
}
