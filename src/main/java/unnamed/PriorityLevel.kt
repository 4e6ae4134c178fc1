package unnamed

/**
 * Priority of a module: higher values are preferred.
 */
enum class PriorityLevel(val value: Int) {
    HIGH(100),
    NORMAL(50),
    LOW(0);

    fun value(): Int = value
}
