/*
 * Declares a covariant producer whose suspending collect hands values of T to a Collector.
 */
package unnamed

interface Flow<out T> {
	suspend fun collect( collector: Collector<T>)
}
