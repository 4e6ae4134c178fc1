package unnamed

/**
 * A zero-argument function returning R; invoke() is its only declared member.
 */
fun interface Supplier<R> : Function<R> {
    fun invoke(): R
}
