package unnamed

/**
 * Emits the values of [upstream], dropping each value whose key is equivalent to the key of the
 * value emitted last.
 */
class DistinctFlow<T>(
    private val upstream: Flow<T>,
    val keySelector: (T) -> Any?,
    val areEquivalent: PairCallback<Any?, Any?, Boolean>
) : Flow<T> {
    override suspend fun collect(collector: Collector<T>) {
        var previousKey: Any? = NO_VALUE
        upstream.collect(object : Collector<T> {
            override suspend fun emit(value: T) {
                val key = keySelector(value)
                if (previousKey === NO_VALUE || !areEquivalent(previousKey, key)) {
                    previousKey = key
                    collector.emit(value)
                }
            }
        })
    }

    private companion object {
        val NO_VALUE = Any()
    }
}
