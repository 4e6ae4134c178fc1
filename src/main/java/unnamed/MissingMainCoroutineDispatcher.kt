package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Stands in for Main when no factory could make it; every use fails with the reason.
 */
internal class MissingMainCoroutineDispatcher(
    private val cause: Throwable?,
    private val errorHint: String? = null
) : MainDispatcher() {
    override val immediate: MainDispatcher get() = this

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = missing()

    override fun dispatch(context: CoroutineContext, block: Runnable) = missing()

    private fun missing(): Nothing {
        if (cause == null) throwMissingMainDispatcherException()
        val message = "Module with the Main dispatcher had failed to initialize" + (errorHint?.let { ". $it" } ?: "")
        throw IllegalStateException(message, cause)
    }

    override fun toString(): String = "Dispatchers.Main[missing${if (cause != null) ", cause=$cause" else ""}]"
}
