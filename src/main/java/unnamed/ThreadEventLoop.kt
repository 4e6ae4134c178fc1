/*
 * An event loop tied to one thread that can be unparked from elsewhere. Delayed resumes go to
 * DefaultDelay unless a subclass overrides them.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

internal abstract class ThreadEventLoop : EventLoop() {
    abstract val thread: Thread

    // Unparks the loop thread when called from another thread
    fun wakeThread() {
        val thread = thread
        if (Thread.currentThread() !== thread) {
            // Runs before unpark, so whatever it sets is already in place when the loop thread
            // wakes.
            beforeUnpark()
            LockSupport.unpark(thread)
        }
    }

    open fun scheduleResumeAfterDelay(timeMillis: Long, task: EventLoopBase.DelayedTask) =
        DefaultDelay.scheduleResumeAfterDelay(timeMillis, task)
}
