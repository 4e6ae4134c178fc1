package unnamed

/** A callback taking one value and returning a result. */
typealias Callback<P, R> = (P) -> R
