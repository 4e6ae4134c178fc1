/*
 * Mutable set stored as the keys of a MapBuilder. Membership, iteration, adding and removing all
 * go to the backing map, and build() freezes that map, so this same object then serves as the
 * finished set.
 */
package unnamed

import java.io.NotSerializableException
import java.io.Serializable

class MapBackedSet<E> : BaseMutableSet<E>, Serializable {
    val backing: MapBuilder<E, *>
    constructor(backing: MapBuilder<E, *>) : super() {
        this.backing = backing
    }
    constructor() : this(MapBuilder<E, Any>())

    constructor(initialCapacity: Int) : this(
        MapBuilder<E, Any>(initialCapacity)
    )

    /**
     * Bulk operations check mutability up front, before the inherited loop calls add or remove for
     * each element.
     */
    override fun addAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override val size: Int
        get() = backing.size

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override fun add(element: E): Boolean {
        return backing.addKey(element) >= 0
    }

    /**
     * Returns this same object rather than a copy; the backing map is now frozen.
     */
    fun build(): Set<E> {
        backing.build()
        return this
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override operator fun iterator(): MutableIterator<E> {
        return backing.keysIterator()
    }

    override fun remove(element: E): Boolean {
        return backing.removeKey(element) >= 0
    }

    /**
     * Java serialization substitutes a SerializationProxy. This is allowed only once build() has
     * made the backing read-only; serializing during building throws.
     */
    private fun writeReplace(): Any {
        if (!backing.isReadOnly()) {
            throw NotSerializableException("The set cannot be serialized while it is being built.")
        }
        return SerializationProxy(this, 1)
    }
}
