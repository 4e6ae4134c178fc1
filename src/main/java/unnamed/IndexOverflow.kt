package unnamed

/**
 * Index helpers for lists.
 */
object IndexOverflow {
    /**
     * The index of the last element, -1 for an empty list.
     */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1
}
