/*
 * A Lazy that only restates its value property.
 */
package unnamed

interface ValueHolder2<out T> : Lazy<T> {
    override val value: T
}
