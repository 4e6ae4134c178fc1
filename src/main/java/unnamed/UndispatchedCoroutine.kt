package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Frame of a coroutine started undispatched. It keeps, per thread, the thread context to restore
 * when it completes.
 */
open class UndispatchedCoroutine<in T>(override val callerFrame: CoroutineStackFrame?) : CoroutineStackFrame {
    private val threadStateToRecover = ThreadLocal<Pair<CoroutineContext, Any?>>()

    fun saveThreadContext(context: CoroutineContext, oldValue: Any?) {
        threadStateToRecover.set(context to oldValue)
    }

    override fun getStackTraceElement(): StackTraceElement? = null
}
