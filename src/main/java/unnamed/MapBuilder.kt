package unnamed

import java.io.Serializable

/**
 * A map that is built and then frozen: after build() every change throws
 * UnsupportedOperationException. Keys keep their insertion order.
 */
class MapBuilder<K, V> private constructor(private val map: LinkedHashMap<K, V>) : AbstractMutableMap<K, V>(), Serializable {
    private var readOnly = false

    constructor() : this(LinkedHashMap())

    constructor(initialCapacity: Int) : this(LinkedHashMap(initialCapacity))

    fun isReadOnly(): Boolean = readOnly

    /**
     * Freezes the map and returns it.
     */
    fun build(): Map<K, V> {
        checkIsMutable()
        readOnly = true
        return this
    }

    fun checkIsMutable() {
        if (readOnly) throw UnsupportedOperationException()
    }

    fun ensureMutable() = checkIsMutable()

    override val size: Int get() = map.size
    override fun isEmpty(): Boolean = map.isEmpty()
    override fun containsKey(key: K): Boolean = map.containsKey(key)
    override fun containsValue(value: V): Boolean = map.containsValue(value)
    override fun get(key: K): V? = map[key]

    override fun put(key: K, value: V): V? {
        checkIsMutable()
        return map.put(key, value)
    }

    override fun remove(key: K): V? {
        checkIsMutable()
        return map.remove(key)
    }

    override fun clear() {
        checkIsMutable()
        map.clear()
    }

    /**
     * Adds [key] without a value. Returns 0 when it was added, -1 when it was already there.
     */
    @Suppress("UNCHECKED_CAST")
    fun addKey(key: K): Int {
        checkIsMutable()
        if (map.containsKey(key)) return -1
        map[key] = null as V
        return 0
    }

    /**
     * Returns 0 when [key] was removed, -1 when it was not there.
     */
    fun removeKey(key: K): Int {
        checkIsMutable()
        if (!map.containsKey(key)) return -1
        map.remove(key)
        return 0
    }

    /**
     * Removes the first entry holding [value]; returns whether one was found.
     */
    fun clearValue(value: V): Boolean {
        checkIsMutable()
        val iterator = map.values.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == value) {
                iterator.remove()
                return true
            }
        }
        return false
    }

    fun containsEntry(entry: Map.Entry<K, V>): Boolean =
        map.containsKey(entry.key) && map[entry.key] == entry.value

    fun containsAllEntries(entries: Collection<*>): Boolean =
        entries.all { it is Map.Entry<*, *> && @Suppress("UNCHECKED_CAST") containsEntry(it as Map.Entry<K, V>) }

    fun removeEntry(entry: Map.Entry<K, V>): Boolean {
        checkIsMutable()
        if (!containsEntry(entry)) return false
        map.remove(entry.key)
        return true
    }

    fun keysIterator(): MutableIterator<K> = guarded(map.keys.iterator())
    fun valueIterator(): MutableIterator<V> = guarded(map.values.iterator())
    fun entriesIterator(): MutableIterator<Map.Entry<K, V>> = guarded(map.entries.iterator())

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = if (readOnly) java.util.Collections.unmodifiableMap(map).entries else map.entries

    /**
     * Iterator whose remove() respects the read-only state.
     */
    private fun <T> guarded(iterator: MutableIterator<T>): MutableIterator<T> = object : MutableIterator<T> {
        override fun hasNext(): Boolean = iterator.hasNext()
        override fun next(): T = iterator.next()
        override fun remove() {
            checkIsMutable()
            iterator.remove()
        }
    }
}

/**
 * The map behind an entry-set view.
 */
typealias BuilderMap<K, V> = MapBuilder<K, V>

/**
 * The map behind a values view.
 */
typealias BackingMap<K, V> = MapBuilder<K, V>
