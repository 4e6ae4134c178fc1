/*
 * Keeps one EventLoop per thread: getEventLoop creates and stores one on first use, and after
 * removeEventLoop the next get creates a new one.
 */
package unnamed

internal object EventLoopHolder {
    private val threadLocal = ThreadLocal<EventLoop>()

    fun getEventLoop(): EventLoop {
        return threadLocal.get() ?: createEventLoop().also {
            threadLocal.set(it)
        }
    }

    fun setEventLoop(eventLoop: EventLoop) {
        threadLocal.set(eventLoop)
    }

    fun removeEventLoop() {
        threadLocal.set(null)
    }
}
