package unnamed

/**
 * A zero-argument function returning R; invoke() is its only member.
 */
typealias Supplier<R> = () -> R
