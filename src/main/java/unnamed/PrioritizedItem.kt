package unnamed

/**
 * Base of registered providers: where several share an id, the one with the highest priority is
 * kept. loadConfig is called to (re)load remote configuration; by default there is none.
 */
abstract class PrioritizedItem {
    open val priority: Int
        get() = 0

    open fun loadConfig() {
    }
}
