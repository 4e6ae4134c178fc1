/*
 * Immutable wrapper for a sequence value, defaulting to 0, with a formatted toString.
 */
package unnamed

data class SequenceNumber(val seq: Int = 0) {
    override fun toString(): String = "${SequenceNumber::class.simpleName}: ${ObjectFormatter.format(this)}"
}
