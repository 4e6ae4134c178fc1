package unnamed

/**
 * A callback without arguments returning R.
 */
typealias Callback0<R> = () -> R
