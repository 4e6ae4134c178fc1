package unnamed

/**
 * Finds the feature registered for a module id; null when there is none.
 */
interface FeatureManager : SubManager {
    fun findFeature(id: ModuleId): StableIdentifiable?
}
