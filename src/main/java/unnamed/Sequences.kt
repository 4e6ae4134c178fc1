package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Sequence that yields items of [sequence] mapped with [transformer]; flatten fuses a following
 * flatMap into one pass.
 */
internal class MappedSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next(): R = transformer(iterator.next())
        override fun hasNext(): Boolean = iterator.hasNext()
    }

    fun <E> flatten(iterator: (R) -> Iterator<E>): Sequence<E> = TransformingSequence(sequence, transformer, iterator)
}

/**
 * Maps and flattens in one pass; the same as [TransformingSequence].
 */
internal typealias FlatteningSequence<T, R, E> = TransformingSequence<T, R, E>

/**
 * The sequence without elements.
 */
internal object EmptySequence : Sequence<Nothing> {
    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()
}

/**
 * Yields the initial value and then each next value until one is null.
 */
internal class GeneratorSequence<T : Any>(
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null
        var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

        private fun calcNext() {
            nextItem = if (nextState == -2) getInitialValue() else getNextValue(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) calcNext()
            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem as T
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) calcNext()
            return nextState == 1
        }
    }
}

/**
 * A sequence that can be iterated only once; a second iterator() call throws.
 */
internal class ConstrainedOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<T> {
        val sequence = sequenceRef.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")
        return sequence.iterator()
    }
}
