package unnamed

object RangeUtils {
    /**
     * Returns value, but never less than min.
     */
    fun limit(min: Long, value: Long): Long = if (value < min) min else value
}
