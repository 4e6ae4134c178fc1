package unnamed

/**
 * An event loop with timed tasks.
 */
internal abstract class EventLoopBase : ThreadEventLoop() {
    /**
     * A task to run once its delay has passed.
     */
    abstract class DelayedTask : Runnable
}
