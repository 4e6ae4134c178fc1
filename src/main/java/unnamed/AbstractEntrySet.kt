package unnamed

/**
 * Base of an entry-set view: contains and remove go through containsEntry and removeEntry.
 */
abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    final override fun contains(element: E): Boolean = containsEntry(element)
    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean

    final override fun remove(element: E): Boolean = removeEntry(element)
    abstract fun removeEntry(element: Map.Entry<K, V>): Boolean
}

/**
 * Base of a mutable set.
 */
typealias BaseMutableSet<E> = AbstractMutableSet<E>
