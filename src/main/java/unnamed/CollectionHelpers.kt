package unnamed

/**
 * Like associate, but the elements the transform maps to null are left out.
 */
inline fun <T, K, V> Iterable<T>.associateNotNull(transform: (T) -> Pair<K, V>?): Map<K, V> {
    val result = LinkedHashMap<K, V>()
    for (element in this) {
        transform(element)?.let { result[it.first] = it.second }
    }
    return result
}
