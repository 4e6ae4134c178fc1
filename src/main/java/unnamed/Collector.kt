package unnamed

/**
 * Receives the values a Flow emits.
 */
interface Collector<in T> {
    suspend fun emit(value: T)
}

/**
 * A function of two arguments.
 */
interface PairCallback<in A, in B, out R> {
    operator fun invoke(o1: A, o2: B): R
}

/**
 * Marks a flow whose consecutive values are already distinct.
 */
interface DistinctMarker
