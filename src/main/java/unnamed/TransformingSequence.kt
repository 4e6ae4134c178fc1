package unnamed

/**
 * Maps each item of [sequence] with [transformer] and flattens the iterators
 * produced for the mapped items by [iterator].
 */
internal class TransformingSequence<T, R, E>  constructor(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R,
    private val iterator: (R) -> Iterator<E>) : Sequence<E> {

    override fun iterator(): Iterator<E> = object: Iterator<E> {
        private val sourceIterator = sequence.iterator()
        private var itemIterator: Iterator<E>? = null

        /** Moves to the next non-empty item iterator; returns false once the source is exhausted. */
        private fun ensureItemIterator(): Boolean {
            if (itemIterator?.hasNext() == false)
                itemIterator = null

            while (itemIterator == null) {
                if (!sourceIterator.hasNext())
                    return false // No more elements in sequence.

                val it = iterator(transformer(sourceIterator.next()))
                if (it.hasNext()) {
                    itemIterator = it
                    return true
                }
            }

            return true
        }

        override fun next(): E {
            if (!ensureItemIterator())
                throw NoSuchElementException()
            return itemIterator!!.next()
        }

        override fun hasNext(): Boolean {
            return ensureItemIterator()
        }
    }
}
