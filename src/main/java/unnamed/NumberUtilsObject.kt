package unnamed

/** Comparison helpers. */
object NumberUtils {
    fun <T : Comparable<T>> compare(left: T, right: T): Int = left.compareTo(right)
}
