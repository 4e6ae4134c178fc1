/*
 * Factory whose static createConstant wraps a value that already exists in an InitializedValue
 * Lazy.
 */
package unnamed

open class ValueLazyFactory : LazyFactory() {
    companion object {
        @JvmStatic
        fun <T : Any?> createConstant(value: T): Lazy<T> = InitializedValue(value)
    }
}
