package unnamed

/**
 * value has no setter here, though implementations may still change it.
 */
interface ValueHolder<T> {
    val value: T
}
