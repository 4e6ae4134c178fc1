package unnamed

/**
 * Creates a set containing all elements from the given [this] collection and
 * also all elements from the given [elements].
 *
 * The returned set preserves the element iteration order of the original collection.
 * In case when some element is present in both containers, only first occurrence is preserved.
 * Those elements of [elements] which are not yet present in the original collection
 * are iterated in the order they appear in the [elements].
 */
public operator fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> {
    // Capacity is this size plus the known size of elements. For example, 3 plus a list of 4 gives
    // mapCapacity(7). When the size is unknown, twice this size is used.
    val result = LinkedHashSet<T>(mapCapacity(elements.collectionSizeOrNull()?.let { this.size + it } ?: this.size * 2))
    // This set is added first, so its order and its copies of shared elements are kept.
    result.addAll(this)
    result.addAll(elements)
    return result
}

public fun <T> Set<T>.plusElement(element: T): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}


public operator fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
    val collection = elements.toCollectionFor(this)
    if (collection.isEmpty()) {
        return this.toSet()
    }
    // Items are checked one by one against the set, which keeps the order of this set.
    if (collection is Set<T>) {
        val result = LinkedHashSet<T>()
        for (item in this) {
            if (!collection.contains(item)) {
                result.add(item)
            }
        }
        return result
    }
    val result = LinkedHashSet(this)
    result.removeAll(collection)
    return result
}


public fun <T> Set<T>.minusElement(element: T): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size))
    var removed = false
    // Only the first equal element is dropped. A set holds it at most once, so everything else is
    // copied in order.
    return this.filterTo(result) { if (!removed && it == element) { removed = true; false } else true }
}
