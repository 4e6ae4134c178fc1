package unnamed

/** Collection helpers. */
object ForEachUtils {
    /** A snapshot copy of [map]. */
    fun <K, V> copyOf(map: Map<K, V>): Map<K, V> = LinkedHashMap(map)
}
