/*
 * Value holder that is always initialized and prints its value.
 */
package unnamed

import java.io.Serializable

internal class InitializedValue<T>(override val value: T) : ValueHolder2<T>, Serializable {
  override fun isInitialized(): Boolean = true

  override fun toString(): String {
    return value.toString()
  }
}
