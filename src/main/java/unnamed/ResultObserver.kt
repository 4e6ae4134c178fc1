package unnamed

/**
 * The consumer side of a TaskStream. onSubscribe comes first with the handle that cancels the
 * stream; then values, then onError or onComplete.
 */
interface ResultObserver {
    fun onSubscribe(cancelable: Cancelable)

    fun onNext(result: Any)

    fun onError(e: Throwable)

    fun onComplete()
}
