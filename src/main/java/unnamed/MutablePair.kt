package unnamed

/**
 * Two values of one type that can be changed in place.
 */
class MutablePair<T>(@Volatile var first: T, @Volatile var second: T) {
    override fun toString(): String = "($first, $second)"
}
