package unnamed

/**
 * List helpers for the speed-up steps.
 */
object SortHelper {
    /**
     * A copy of [list] ordered by step id, so the rows show in step order.
     */
    @JvmStatic
    fun ensure(list: List<ItemEntry2>): MutableList<ItemEntry2> = list.sortedBy { it.id }.toMutableList()
}
