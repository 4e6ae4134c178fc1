/*
 * On first use, picks one module entity per id from the service registry, keeping the higher
 * priority, and answers lookups from that map. Both findComponent and getComponents read the same
 * map held by the lazy holder that Initializer fills. When logging is on, the chosen entity
 * classes are reported as a table.
 */
package unnamed

class ComponentRegistry : ComponentLookup {
    private val components: ValueHolder2<Map<ModuleId, ModuleEntity>> = LazyFactory.create(Initializer)

    override fun findComponent(id: ModuleId): ModuleEntity? {
        return getComponents().get(id)
    }

    fun getComponents(): Map<ModuleId, ModuleEntity> {
        // The !! relies on the holder returning the non-null map that Initializer builds.
        return components.getValue()!!
    }

    private object Initializer : () -> Map<ModuleId, ModuleEntity> {
        override fun invoke(): Map<ModuleId, ModuleEntity> {
            val registry = ServiceRepositoryHolder.getHolder().getServiceRegistry()
            // LinkedHashMap keeps each id at its first-insertion position even when its entity is
            // replaced, so the result and the logged table follow registry order.
            val map: LinkedHashMap<ModuleId, ModuleEntity> = LinkedHashMap()
            val iterator: Iterator<ModuleEntity> = registry.getAll(ModuleEntity::class.java).iterator()
            // Per id, keep the entity with the highest priority; later entries win ties
            while (iterator.hasNext()) {
                val entity: ModuleEntity = iterator.next()
                val id: ModuleId = entity.id
                val existing: ModuleEntity? = map.get(id)
                if (existing != null) {
                    // With priorities 5 then 5 the second entity is kept; with 5 then 3 the first
                    // stays.
                    if (existing.priority <= entity.priority) {
                        map.put(id, entity)
                    }
                } else {
                    map.put(id, entity)
                }
            }
            val result: Map<ModuleId, ModuleEntity> = MapUtils.copy(map)
            if (Logger.isEnabled()) {
                LogReporter.report(Logger, "sdk", AsciiTable(result.values.map { it::class.java.canonicalName }, "Global Orm"))
            }
            return result
        }
    }
}
