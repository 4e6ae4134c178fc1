package unnamed

/**
 * Creates a [ThreadContext] bound to the current thread.
 */
fun createThreadContext() : ThreadContext = ThreadContextImpl(Thread.currentThread())
