/*
 * Chooses the main coroutine dispatcher once, when the object is initialized. It loads every
 * MainDispatcherFactory, through either the fast loader or the standard ServiceLoader, and asks
 * the highest-priority factory to build the dispatcher.
 */
package unnamed

import java.util.ServiceLoader

internal object MainDispatcherLoader {

    /**
     * Defaults to true, so the fast loader is used unless the system property turns it off.
     */
    private val FAST_SERVICE_LOADER_ENABLED = systemProp("kotlinx.coroutines.fast.service.loader", true)

    @JvmField
    val mainDispatcher: MainDispatcher = loadMainDispatcher()

    private fun loadMainDispatcher(): MainDispatcher {
        return try {
            val factories = if (FAST_SERVICE_LOADER_ENABLED) {
                FastServiceLoader.loadMainDispatcherFactory()
            } else {
                ServiceLoader.load(
                    MainDispatcherFactory::class.java,
                    MainDispatcherFactory::class.java.classLoader
                ).iterator().asSequence().toList()
            }
            // The whole factory list is passed on. If there are no factories, maxByOrNull yields
            // null and createMissingDispatcher runs. Any throwable from loading takes the same
            // fallback, with the exception attached.
            factories.maxByOrNull { it.loadPriority }?.tryCreateDispatcher(factories)
                ?: createMissingDispatcher()
        } catch (e: Throwable) {
            // Service loader can throw an exception as well
            createMissingDispatcher(e)
        }
    }
}
