/*
 * Range checks and bit helpers.
 */
package unnamed

internal fun buildRangeMessage(from: Any, until: Any): String =
    "Random range is empty: [$from, $until)."

internal fun requireNonEmptyRange(from: Double, until: Double) {

    require(until > from) { buildRangeMessage(from, until) }

}

internal fun requireNonEmptyIntRange(from: Int, until: Int) {

    require(until > from) { buildRangeMessage(from, until) }

}
/**
 * Highest set bit index: 8 gives 3, 0 gives -1.
 */
internal fun floorLog2(value: Int): Int = 31 - value.countLeadingZeroBits()

/**
 * Keeps the top bitCount bits; bitCount 0 yields 0 since the mask -0 shr 31 is 0.
 */
internal fun Int.lowBitFilter(bitCount: Int): Int {
    val shift = Int.SIZE_BITS - bitCount
    return ((this).ushr(shift)) and ((-bitCount).shr(Int.SIZE_BITS - 1))
}
