/*
 * Property delegate that stores a value, lets subclasses veto writes in beforeChange and react in
 * afterChange, and returns the stored value on reads.
 */
package unnamed

import kotlin.reflect.KProperty

abstract class ObservableProperty2<V>(initialValue: V) : ReadWriteDelegate<Any?, V> {
  /**
   * Assigning this field directly skips both change hooks.
   */
  @JvmField
  var value = initialValue

  /**
   * 修改属性后触发的回调
   */
  open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

  /**
   * 修改属性前触发的回调，返回false时不能修改值
   */
  open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
    return true
  }

  /**
   * 对值进行写操作时触发
   */
  override fun writeValue(thisRef: Any?, property: KProperty<*>, value: V) {
    val oldValue = this.value
    // A false result leaves the value unchanged and skips afterChange.
    if (!beforeChange(property, oldValue, value)) return

    this.value = value
    afterChange(property, oldValue, value)
  }

  /**
   * 对值进行读取操作时触发
   */
  override fun getValue(thisRef: Any?, property: KProperty<*>): V {
    return value
  }

}
