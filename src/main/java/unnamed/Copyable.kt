package unnamed

/**
 * Takes over the state of another object.
 */
interface Copyable<T> {
    fun copyFrom(other: T)
}
