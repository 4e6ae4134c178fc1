package unnamed

/**
 * A loop that runs on one thread; it is told before its thread is unparked.
 */
internal abstract class EventLoop {
    /**
     * Called right before the loop's thread is woken up.
     */
    open fun beforeUnpark() {}
}

/**
 * The loop of the current thread.
 */
internal class BlockingEventLoop(override val thread: Thread) : ThreadEventLoop()

internal fun createEventLoop(): EventLoop = BlockingEventLoop(Thread.currentThread())
