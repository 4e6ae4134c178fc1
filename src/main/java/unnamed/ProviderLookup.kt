package unnamed

/**
 * Resolves a ModuleId to its ProviderEntry.
 */
interface ProviderLookup {
    /**
     * 根据 id 查找对应的提供者
     */
    fun find(id: ModuleId): ProviderEntry?
}
