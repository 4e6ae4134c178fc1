/*
 * Keeps search history items and persists them as JSON under one key in the user manager. Callers
 * add items at the front, trim them to the configured limit and then save.
 */
package unnamed

// 搜索历史持久化
class SearchHistory {
    @JsonField("1")
    val items = mutableListOf<HistoryItem>()

    companion object {
        private val storageKey = "::movie::sdk::db::localsearchhistory"

        // Returns whatever fromJson yields for the stored string, which the return type allows to
        // be null.
        fun load(): SearchHistory? {
            val rawJson = getUserManager(getApplication()).getString(storageKey)
            return JsonSafeParser.fromJson<SearchHistory>(rawJson)
        }
    }

    private class ItemComparator : Comparator<HistoryItem> {
        override fun compare(o1: HistoryItem, o2: HistoryItem): Int {
            return compareValues(o1.timestamp, o2.timestamp)
        }
    }

    fun trimToLimit() {
        val excess = items.size - SearchConfigProvider.get(AdConfigProvider.get(getApplication())).getHistoryLimit()
        if (excess > 0) {
            // This removes the oldest items by timestamp; with a limit of 10 and 12 items, the two
            // oldest go. Sorting builds a copy, so removing from items during the loop is allowed.
            items.sortedWith(ItemComparator()).take(excess).forEach { item -> items.remove(item) }
        }
    }

    fun save() {
        val manager = getUserManager(getApplication())
        JsonSafeParser.toJson(this)?.let { manager.putString(storageKey, it) }
        // The flush comes after the put, so the new value gets written out.
        getUserManager(getApplication()).flush()
    }

    fun addFirst(item: HistoryItem) {
        items.add(0, item)
    }

    fun clear() {
        items.clear()
    }
}
