package unnamed

import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext

/**
 * Sends a coroutine exception to every ExceptionHandler found by ServiceLoader, then always to the
 * current thread's uncaught-exception handler with the context attached as a suppressed exception.
 */
internal object ExceptionHandlers {
    private val handlers = ServiceLoader
        .load(ExceptionHandler::class.java, ExceptionHandler::class.java.classLoader)
        .iterator().asSequence().toList()

    fun handleException(context: CoroutineContext, exception: Throwable) {
        for (handler in handlers) {
            try {
                handler.handleException(context, exception)
            } catch (e: Throwable) {
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler.uncaughtException(
                    currentThread, ThrowableCombiner.combine(exception, e)
                )
            }
        }
        val currentThread = Thread.currentThread()
        // A failure to attach the context is ignored.
        runCatching {
            exception.addSuppressed(ContextException(context))
        }
        currentThread.uncaughtExceptionHandler.uncaughtException(
            currentThread,
            exception
        )
    }
}
