/*
 * Helpers that remove the head of a list, or add and retain elements from iterables and arrays,
 * returning whether the collection changed.
 */
package unnamed

public fun <T> MutableList<T>.removeFirstOrThrow(): T {
	if (isEmpty()) throw NoSuchElementException("List is empty.")
	return removeAt(0)
}

public fun <T> MutableList<T>.removeFirstOrNull(): T? {
	return if (isEmpty()) null else removeAt(0)
}

public infix fun <T> MutableCollection<in T>.retainAllSet(elements: Iterable<T>): Boolean {
	return retainAll(elements.convertToCollectionFor(this))
}

public fun <T> MutableCollection<in T>.addAllIterable(elements: Iterable<T>): Boolean {
	if (elements is Collection) return addAll(elements)
	var result = false
	// Iterables that are not collections are added one at a time; the result is true if any add
	// changed the collection.
	for (item in elements) {
		if (add(item)) result = true
	}
	return result
}

public fun <T> MutableCollection<in T>.addAllArray(elements: Array<out T>): Boolean {
	return addAll(elements.asList())
}
