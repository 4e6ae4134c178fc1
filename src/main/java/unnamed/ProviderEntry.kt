package unnamed

/**
 * Providers are the user ORM entries.
 */
typealias ProviderEntry = Dao
