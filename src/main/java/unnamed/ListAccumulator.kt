package unnamed

/**
 * Holds no element (null), a single element stored directly, or an
 * [ArrayList] once a second element has been added.
 */
@JvmInline
internal value class ListAccumulator<E>(private val holder: Any? = null) {

    /**
     * Adds an element, returning the accumulator that holds it.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun plus(element: E): ListAccumulator<E> {
        // The ArrayList branch adds in place, so earlier accumulators sharing that list also see
        // the new element.
        return when (holder) {
            null -> ListAccumulator(element)
            is ArrayList<*> -> {
                (holder as ArrayList<Any?>).add(element)
                ListAccumulator(holder)
            }
            else -> {
                // The stored single element goes in first, so insertion order is kept.
                val list = ArrayList<Any?>(4)
                list.add(holder)
                list.add(element)
                ListAccumulator(list)
            }
        }
    }
}
