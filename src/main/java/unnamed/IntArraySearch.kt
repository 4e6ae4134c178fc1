package unnamed

/**
 * Searches a range of Int array for the specified value using
 * the binary search algorithm.
 * @param value the value to search for.
 * @param fromIndex the start index of the range to search at, inclusive.
 * @param toIndex   the end index of the range to search at, exclusive.
 * @return index of the search key, if it is contained in the array;
 *         otherwise, `(-(insertion point) - 1)`. The insertion point is
 *         defined as the index at which the element should be inserted,
 *         i.e. the index of the first element greater than the key, or `toIndex`
 *         if all elements in the range are less than the specified value.
 */
fun IntArray.binarySearch(value: Int, fromIndex: Int, toIndex: Int): Int {
    // The range must be sorted ascending. With duplicates, any matching index may be returned. An
    // empty range gives -(fromIndex + 1).
    var low = fromIndex
    var high = toIndex - 1
    while (low <= high) {
        val mid = (low + high).ushr(1) // avoid overflow
        val midVal = this[mid]
        if (midVal < value) low = mid + 1
        else if (midVal > value) high = mid - 1
        else return mid // key found
    }
    return -(low + 1) // key not found
}

/**
 * Returns the index of the first directory entry greater than pos. Example: offsets [3, 7, 10]
 * with pos 2 gives 0, and pos 3 gives 1. Only the first segments().size entries are searched.
 */
fun SegmentedBuffer.segmentIndexAt(pos: Int): Int {
    val offsets = directory()
    val idx = offsets.binarySearch(pos + 1, 0, segments().size)
    // inv() turns -(insertion point) - 1 back into the insertion point.
    return if (idx < 0) idx.inv() else idx
}
