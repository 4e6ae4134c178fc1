/*
 * Iterates an array in order and throws NoSuchElementException past the end.
 */
package unnamed

class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Restores index so it stays at size after the failed call.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
