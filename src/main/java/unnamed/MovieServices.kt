package unnamed

/**
 * The movie section's services in the kernel registry: the movie repository and the movie feature.
 */
object MovieServices {
    fun register(registry: ServiceRegistry) {
        registry.register(MovieRepository::class.java) { MovieHistoryRepository() }
        registry.register(StableIdentifiable::class.java) { MovieFeature() }
    }
}
