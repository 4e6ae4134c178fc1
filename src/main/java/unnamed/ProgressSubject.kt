package unnamed

/**
 * The producer side of a TaskStream: values, then either an error or completion.
 */
interface ProgressSubject<T> {
    fun onNext(value: T)

    fun onError(e: Throwable)

    fun onComplete()
}
