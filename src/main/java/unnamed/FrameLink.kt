package unnamed

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * A coroutine frame that links to the frame of its caller.
 */
interface FrameLink : CoroutineStackFrame {
    /**
     * Whether the coroutine can be cancelled while it runs.
     */
    val isCancellable: Boolean

    override val callerFrame: FrameLink?

    /**
     * These frames carry no source position.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
}
