/*
 * Iterates an Int progression from first toward last in step increments. Start and end are decided
 * up front, and the end is detected by reaching last exactly.
 */
package unnamed

import java.util.NoSuchElementException

internal class IntProgressionIterator(first: Int, last: Int, private val step: Int) : IntIterator() {
    private val last = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Reaching last ends the sequence. For example, 1..7 step 3 yields 1, 4, 7. An empty range
        // such as 5..1 step 1 starts with next at last and hasNext false, so the first call
        // throws.
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
