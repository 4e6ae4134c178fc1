/*
 * Extends ReadDelegate with a write method, so one delegate can both read and write a property.
 */
package unnamed

import kotlin.reflect.KProperty

interface ReadWriteDelegate<T,V>:ReadDelegate<T,V> {
    override fun getValue(thisRef: T, property: KProperty<*>): V
    fun writeValue(thisRef: T, property: KProperty<*>, value: V)
}
