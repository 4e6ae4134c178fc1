/*
 * Builds a Percentage with denominator 100 from x minus p.ratio, truncated to Int.
 */
package unnamed

fun subtractFrom(x: Int, p: Percentage<Int>): Percentage<Int> {
    val result = x - p.ratio
    return Percentage(result.toInt(), 100)
}
