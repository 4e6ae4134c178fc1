package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Handles an uncaught exception of a coroutine.
 */
typealias ExceptionHandler = kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Joins the exception a handler threw with the one it was handling.
 */
object ThrowableCombiner {
    fun combine(originalException: Throwable, thrownException: Throwable): Throwable {
        if (originalException === thrownException) return originalException
        return RuntimeException("Exception while trying to handle coroutine exception", thrownException).apply {
            addSuppressed(originalException)
        }
    }
}

/**
 * Added as suppressed to an uncaught exception to show the context it came from.
 */
class ContextException(@Transient private val context: CoroutineContext) : RuntimeException() {
    override fun getLocalizedMessage(): String = context.toString()

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
