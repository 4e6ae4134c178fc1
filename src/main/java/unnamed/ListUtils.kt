package unnamed

object ListUtils {
    /** The first element, or null for an empty list. */
    fun <T> first(list: List<T>?): T? = list?.firstOrNull()

    /** The last element, or null for an empty list. */
    fun <T> last(list: List<T>?): T? = list?.lastOrNull()
}
