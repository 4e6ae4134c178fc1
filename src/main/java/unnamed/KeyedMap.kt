/*
 * A map that adds getValueFor, a lookup whose declared return type is V.
 */
package unnamed

interface KeyedMap<K, V> : Map<K, V> {
    fun getValueFor(key: K): V
}
