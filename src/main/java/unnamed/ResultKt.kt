package unnamed

/**
 * Wraps the given [exception] as a failure value.
 */
internal fun failure(exception: Throwable): Any = Failure(exception)

/**
 * Throws exception if the result is failure.
 */
internal fun Any?.throwOnFailure() {
    // Any other value, including null, passes without effect.
    if (this is Failure) throw exception
}
