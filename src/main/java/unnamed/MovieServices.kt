package unnamed

/**
 * The movie section's services in the kernel registry: the movie repository, the movie feature and
 * the movie config (a component, as AdConfigProvider is, so that SdkConfig loads it at start).
 */
object MovieServices {
    fun register(registry: KernelRegistry) {
        registry.register(MovieRepository::class.java) { MovieHistoryRepository() }
        registry.register(StableIdentifiable::class.java) { MovieFeature() }
        registry.register(ComponentService::class.java) { MovieConfig() }
    }
}
