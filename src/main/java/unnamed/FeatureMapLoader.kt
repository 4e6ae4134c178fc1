/*
 * Builds the map from module id to feature by folding every registered StableIdentifiable into one
 * entry per id, then logs the chosen class names when debug logging is on. As a () -> Map function
 * object, it can be passed straight to lazy.
 */
package unnamed

object FeatureMapLoader : () -> Map<ModuleId, StableIdentifiable> {
    override fun invoke(): Map<ModuleId, StableIdentifiable> {
        val registry = FoundationHolder.get().registry
        // 同一 id 保留优先级最高（相同时取后者）的实现
        @Suppress("UNCHECKED_CAST")
        val map = registry.getAll(StableIdentifiable::class.java)
            .fold(mutableMapOf<ModuleId, ServiceDescriptor>()) { acc, ep ->
                val boi = ep as StableIdentifiable
                val old = acc[boi.id]
                if (old != null) {
                    // Ties replace the earlier entry: priorities 3 then 3 keep the second, and 5
                    // then 3 keep the first.
                    if (old.priority <= ep.priority) {
                        acc[boi.id] = ep
                    }
                } else {
                    acc[boi.id] = ep
                }
                acc
            }.toMap() as Map<ModuleId, StableIdentifiable>
        if (Logger.isDebugEnabled()) {
            Logger.log("sdk", AsciiTable(map.values.map { it::class.java.canonicalName }, "Feature"))
        }
        return map
    }
}
