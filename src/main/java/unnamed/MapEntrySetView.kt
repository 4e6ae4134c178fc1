/*
 * Entry-set view over a BuilderMap. Size, emptiness, iteration, lookups, clearing and single-entry
 * removal all act on the backing map, so a change made through either side shows in both.
 */
package unnamed

class MapEntrySetView<K, V>(val backing: BuilderMap<K, V>) :
    AbstractEntrySet<Map.Entry<K, V>, K, V>() {
    override val size get() = backing.size
    override fun clear() = backing.clear()
    /**
     * Entries cannot be inserted through the view; only removal and clearing reach the map.
     */
    override fun add(element: Map.Entry<K, V>): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<Map.Entry<K, V>>): Boolean =
        throw UnsupportedOperationException()

    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun iterator(): MutableIterator<Map.Entry<K, V>> = backing.entriesIterator()
    /**
     * checkIsMutable runs first so a read-only backing map rejects bulk removal before the
     * inherited removal loop starts.
     */
    override fun removeAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun containsAll(elements: Collection<Map.Entry<K, V>>): Boolean =
        backing.containsAllEntries(elements)

    override fun removeEntry(element: Map.Entry<K, V>): Boolean = backing.removeEntry(element)
    override fun containsEntry(element: Map.Entry<K, V>): Boolean = backing.containsEntry(element)
}
