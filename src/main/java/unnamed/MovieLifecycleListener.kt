package unnamed

/**
 * Observes the lifecycle of the movie activities; the implementation is found with ServiceLoader
 * (META-INF/services/unnamed.LifecycleHook).
 */
typealias MovieLifecycleListener = LifecycleHook
