package unnamed

object UnitValue {
    /**
     * Renders as "kotlin.Unit", the same text Kotlin's own Unit prints.
     */
    override fun toString(): String = "kotlin.Unit"
}
