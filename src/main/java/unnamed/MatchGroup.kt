/*
 * Pairs a matched string value with its IntRange.
 */
package unnamed

public data class MatchGroup(
    val value: String,
    val range: IntRange
)
