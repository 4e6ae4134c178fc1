package unnamed

/**
 * A missing number counts as 0.
 */
fun Number?.toLongValue(): Long = this?.toLong() ?: 0L
