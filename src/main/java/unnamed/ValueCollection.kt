/*
 * Live values view of a BackingMap. Size, lookup, iteration, clear and single removals go straight
 * to the map, while add and addAll always throw UnsupportedOperationException. removeAll and
 * retainAll call ensureMutable before falling back to the inherited implementations.
 */
package unnamed

internal class ValueCollection<V>(private val backing: BackingMap<*, V>) : SizedCollection<V>() {
    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()
    override fun computeSize(): Int = backing.size
    override fun clear() = backing.clear()
    override fun contains(element: V): Boolean = backing.containsValue(element)
    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun iterator(): MutableIterator<V> = backing.valueIterator()
    override fun remove(element: V): Boolean = backing.clearValue(element)

    override fun removeAll(elements: Collection<V>): Boolean {
        backing.ensureMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.ensureMutable()
        return super.retainAll(elements)
    }
}
