/*
 * An immutable map with no entries, shared as a single object; its key, entry and value views are
 * the matching empty collections.
 */
package unnamed

import java.io.Serializable

object EmptyMap : Map<Any?, Nothing>, Serializable {
    private const val serialVersionUID: Long = 8246714829545688274L
    /**
     * Deserializing returns this same object, so only one instance exists even after
     * serialization.
     */
    private fun readResolve(): Any = EmptyMap

    override val size: Int get() = 0
    override fun isEmpty(): Boolean = true
    override fun containsKey(key: Any?): Boolean = false
    override fun containsValue(value: Nothing): Boolean = false
    override fun get(key: Any?): Nothing? = null

    override val entries: Set<Map.Entry<Any?, Nothing>> get() = EmptyItemSet
    override val keys: Set<Any?> get() = EmptyItemSet
    override val values: Collection<Nothing> get() = EmptyItemList

    /**
     * Equal to any empty Map, with hash 0, as the Map contract gives for a map with no entries.
     */
    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()
    override fun hashCode(): Int = 0
    override fun toString(): String = "{}"
}
