package unnamed

/**
 * Runs a block and returns its result, or the default when the block throws.
 */
object SafeHolder {
    inline fun <R> safeTo(default: R, block: () -> R): R = try {
        block()
    } catch (e: Exception) {
        default
    }
}
