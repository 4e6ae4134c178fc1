/*
 * Arithmetic progression of Long values from first by step, where last is moved to the final value
 * the steps actually reach.
 */
package unnamed

public open class LongProgression
    public constructor
    (
        start: Long,
        endInclusive: Long,
        step: Long) : Iterable<Long> {
    public companion object {}

    init {
        if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Long.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    public val first: Long = start
    public val last: Long = getProgressionLastElement(start, endInclusive, step)
    public val step: Long = step

    public override fun iterator(): LongIterator = LongProgressionIterator(first, last, step)

    // With a positive step the progression is empty when first exceeds last. With a negative step
    // it is empty when first is below last, so 1 down to 5 with step -1 is empty.
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

}
