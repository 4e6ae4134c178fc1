package unnamed

import java.util.Collections

object MapUtils {
    /**
     * A read-only copy that keeps the source's iteration order.
     */
    fun <K, V> copy(map: Map<K, V>): Map<K, V> = Collections.unmodifiableMap(LinkedHashMap(map))

    /**
     * A read-only view that follows later changes to the source.
     */
    fun <K, V> unmodifiable(map: Map<K, V>): Map<K, V> = Collections.unmodifiableMap(map)
}
