package unnamed

/**
 * Makes the Main dispatcher; the factory with the highest loadPriority is used.
 */
interface MainDispatcherFactory {
    val loadPriority: Int

    fun createDispatcher(allFactories: List<MainDispatcherFactory>): MainDispatcher

    /**
     * Hint added to the error when createDispatcher fails.
     */
    fun hintOnError(): String? = null
}

/**
 * Creates the dispatcher, or a missing dispatcher carrying the failure.
 */
internal fun MainDispatcherFactory.tryCreateDispatcher(factories: List<MainDispatcherFactory>): MainDispatcher =
    createDispatcher(this, factories)

internal fun createMissingDispatcher(cause: Throwable? = null): MainDispatcher = missingDispatcher(cause)
