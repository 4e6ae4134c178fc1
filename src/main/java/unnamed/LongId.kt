package unnamed

/**
 * A positive long identifier.
 */
class LongId private constructor(val value: Long) {
    override fun equals(other: Any?): Boolean = other is LongId && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    companion object {
        fun isValid(value: Long): Boolean = value > 0L

        fun of(value: Long): LongId {
            require(isValid(value)) { "Invalid id: $value" }
            return LongId(value)
        }
    }
}
