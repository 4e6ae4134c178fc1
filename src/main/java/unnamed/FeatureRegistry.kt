package unnamed

open class FeatureRegistry : PushBase(), FeatureManager {
    override val id: ModuleId = FeatureIdProvider.id()

    /**
     * Built once, on first access, from the StableIdentifiable entries registered at that moment.
     */
    val featureMap: Map<ModuleId, StableIdentifiable> by lazy(FeatureMapLoader)
    /**
     * Returns null when no feature has this id.
     */
    override fun findFeature(id: ModuleId): StableIdentifiable? = featureMap[id]

    fun get(id: ModuleId): StableIdentifiable? = findFeature(id)

    companion object {
        /**
         * The host's feature registry, the registered host's when none is given; throws if none
         * is registered.
         */
        fun get(manager: ManagerLifecycle?): FeatureRegistry = of(manager)

        fun of(manager: ManagerLifecycle?): FeatureRegistry =
            (manager ?: getApplication()).getSubManager(FeatureIdProvider.id()) as FeatureRegistry
    }
}
