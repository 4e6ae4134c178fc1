package unnamed

/**
 * Supplies a value on demand (read each time it is invoked).
 */
typealias ValueSource<T> = () -> T
