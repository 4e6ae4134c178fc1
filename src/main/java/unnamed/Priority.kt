package unnamed

/**
 * Priority of a route handler or data source.
 */
enum class Priority(val value: Int) {
    HIGH(100),
    LOW(0);

    fun value(): Int = value
}
