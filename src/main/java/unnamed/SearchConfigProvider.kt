package unnamed

/**
 * Search settings of the movie section.
 */
class SearchConfigProvider private constructor() {
    /**
     * How many search history entries are kept.
     */
    fun getHistoryLimit(): Int = HISTORY_LIMIT

    companion object {
        private const val HISTORY_LIMIT = 10
        private val instance = SearchConfigProvider()

        @JvmStatic
        fun get(source: Any?): SearchConfigProvider = instance
    }
}
