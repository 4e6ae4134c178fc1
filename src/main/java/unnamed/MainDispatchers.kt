/*
 * Fallbacks for when no Main coroutine dispatcher can be built. A factory that throws is caught
 * and replaced with a MissingMainCoroutineDispatcher carrying the cause and that factory's hint.
 * isMissing recognises this placeholder by checking the immediate dispatcher.
 */
package unnamed

private val fastServiceLoaderEnabled: Boolean = true

/**
 * The flag is a constant true, so this returns the placeholder and never takes the throwing
 * branch.
 */
internal fun missingDispatcher(cause: Throwable? = null, errorHint: String? = null) =
    if (fastServiceLoaderEnabled){
        MissingMainCoroutineDispatcher(cause, errorHint)
    } else {
        cause?.let { throw it } ?: throwMissingMainDispatcherException()
    }

internal fun createDispatcher(factory: MainDispatcherFactory, factories: List<MainDispatcherFactory>) =
        try {
            factory.createDispatcher(factories)
        } catch (cause: Throwable) {
            missingDispatcher(cause, factory.hintOnError())
        }

internal fun MainDispatcher.isMissing(): Boolean = immediate is MissingMainCoroutineDispatcher

internal fun throwMissingMainDispatcherException(): Nothing {
    throw IllegalStateException("Module with the Main dispatcher is missing. " +
                "Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
                "and ensure it has the same version as 'kotlinx-coroutines-core'")
}
