package unnamed

/**
 * Marker values for a ConsensusNode; UNDECIDED means no decision has been stored yet.
 */
object ConsensusMarkers {
    @JvmField
    val UNDECIDED: Any = Symbol("UNDECIDED")

    class Symbol(private val name: String) {
        override fun toString(): String = "<$name>"
    }
}
