/*
 * Adds a searchHistory property to ProviderLookup; a missing or mistyped module throws on access.
 */
package unnamed

object SearchHistoryLookup {
    /** 模块的唯一标识 */
    val searchHistoryKey = ModuleId("db19f9ad-7f22-4d01-933b-46bd5635a137")

    /**
     * 通过内置的 [searchHistoryKey] 获取搜索历史
     */
    val ProviderLookup.searchHistory: IOrmSearchHistory
        get() = find(searchHistoryKey)!! as IOrmSearchHistory
}
