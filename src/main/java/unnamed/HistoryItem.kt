package unnamed

/**
 * One entry of the search history: the keyword and when it was searched (epoch ms).
 */
class HistoryItem {
    @JsonField("1")
    var keyword: String = ""

    @JsonField("2")
    var timestamp: Long = 0L

    override fun equals(other: Any?): Boolean = other is HistoryItem && other.keyword == keyword

    override fun hashCode(): Int = keyword.hashCode()

    override fun toString(): String = "HistoryItem(keyword=$keyword, timestamp=$timestamp)"
}
