/*
 * Wraps a Flow in a DistinctFlow for a given key selector and equivalence check, and avoids
 * double-wrapping.
 */
package unnamed

fun <T> Flow<T>.asDistinct(): Flow<T> = run {
    // A DistinctMarker flow is returned as is, with no new wrapper.
    if (this is DistinctMarker) return@run this
    return@run distinctBy(identityKeySelector, equalityCheck)
}

fun <T> Flow<T>.distinctBy(
    keySelector: Function1<T, Any?>,
    areEquivalent: PairCallback<Any?, Any?, Boolean>
): Flow<T> {
    return if (this is DistinctFlow<*>) {
        val existing = this as DistinctFlow<T>
        // Both checks compare by reference, so only the same selector and comparator instances
        // reuse the existing wrapper; equal-behaving lambdas still get wrapped again.
        if (existing.keySelector === keySelector) {
            if (existing.areEquivalent === areEquivalent) return this
        }

        DistinctFlow(this, keySelector, areEquivalent)
    } else {
        DistinctFlow(this, keySelector, areEquivalent)
    }
}

@JvmField
val identityKeySelector: Function1<Any?, Any?> = IdentityFunction

@JvmField
val equalityCheck: PairCallback<Any?, Any?, Boolean> = EqualityFunction
