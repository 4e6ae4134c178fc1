package unnamed

/**
 * A small synchronized cache.
 */
class CacheMap<K, V> {
    private val map = HashMap<K, V>()

    @Synchronized
    fun get(key: K): V? = map[key]

    @Synchronized
    fun put(key: K, value: V) {
        map[key] = value
    }

    @Synchronized
    fun clear() {
        map.clear()
    }
}
