package unnamed

/**
 * Initial capacity of a hash map or set that will hold [expectedSize] elements without resizing.
 */
fun mapCapacity(expectedSize: Int): Int = when {
    expectedSize < 0 -> expectedSize
    expectedSize < 3 -> expectedSize + 1
    expectedSize < (1 shl (Int.SIZE_BITS - 2)) -> ((expectedSize / 0.75F) + 1.0F).toInt()
    else -> Int.MAX_VALUE
}

/**
 * The size when this is a Collection, otherwise null.
 */
fun <T> Iterable<T>.collectionSizeOrNull(): Int? = if (this is Collection<*>) this.size else null

/**
 * This as a collection to test membership against while walking [source]: itself when it is one,
 * otherwise a hash set of its elements.
 */
fun <T> Iterable<T>.toCollectionFor(source: Collection<T>): Collection<T> =
    if (this is Collection<T>) this else toHashSet()

/**
 * This as a collection for a bulk operation on [target]: itself when it is one, otherwise a hash
 * set of its elements.
 */
fun <T> Iterable<T>.convertToCollectionFor(target: Collection<*>): Collection<T> =
    if (this is Collection<T>) this else toHashSet()

/**
 * The lowest [bitCount] bits of [value].
 */
fun takeLowestBits(value: Int, bitCount: Int): Int = when {
    bitCount <= 0 -> 0
    bitCount >= 32 -> value
    else -> value and ((1 shl bitCount) - 1)
}

private fun mod(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

private fun differenceModulo(a: Long, b: Long, c: Long): Long = mod(mod(a, c) - mod(b, c), c)

/**
 * The last element of the progression from [start] towards [end] with [step].
 */
fun getProgressionLastElement(start: Long, end: Long, step: Long): Long = when {
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * Iterates a long progression; first and last must be reachable in whole steps.
 */
internal class LongProgressionIterator(first: Long, last: Long, val step: Long) : LongIterator() {
    private val finalElement: Long = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Long = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
