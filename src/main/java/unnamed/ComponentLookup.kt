package unnamed

/**
 * Finds the global ORM entry registered for a module id; null when there is none.
 */
interface ComponentLookup {
    fun findComponent(id: ModuleId): ModuleEntity?
}
