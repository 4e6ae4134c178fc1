/*
 * Wraps an ApiCall so that callers get every outcome as a successful response carrying a Result.
 * enqueue hands the delegate an inner callback, which converts its response or failure and reports
 * it against this adapter. Cancel, state, timeout and request queries go straight to the delegate,
 * and synchronous execute is refused.
 */
package unnamed

/**
 * Call that wraps response bodies and failures in [Result].
 */
class ResultCallAdapter<T>(
    private val delegate: ApiCall<T>,
) : ApiCall<Result<T>> {

    /**
     * Clones the delegate, so the copy can be enqueued on its own.
     */
    override fun clone(): ApiCall<Result<T>> =
        ResultCallAdapter(delegate.clone())

    override fun enqueue(callback: ApiCallback<Result<T>>) =
        delegate.enqueue(ResultCallback(callback, this))

    override fun cancel() {
        delegate.cancel()
    }

    override fun execute(): ApiResponse<Result<T>> {
        throw UnsupportedOperationException("execute() is not supported in ResultCall")
    }

    override fun isCanceled(): Boolean = delegate.isCanceled()

    override fun isExecuted(): Boolean = delegate.isExecuted()

    override fun timeout(): okio.Timeout = delegate.timeout()

    override fun request(): HttpRequest = delegate.request()

    private class ResultCallback<T>(
        private val callback: ApiCallback<Result<T>>,
        private val adapter: ResultCallAdapter<T>
    ) : ApiCallback<T> {
        override fun onResponse(call: ApiCall<T>, response: ApiResponse<T>) {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    callback.onResponse(
                        adapter,
                        ApiResponse.success(
                            response.code(),
                            Result.success(body)
                        )
                    )
                } else {
                    // A successful response with no body becomes a failure holding a
                    // NullPointerException, and the original status code is not passed on.
                    callback.onResponse(
                        adapter,
                        ApiResponse.success(Result.failure(NullPointerException()))
                    )
                }
            } else {
                // A non-successful status is still delivered as a successful response, with the
                // HTTP error inside the Result.
                callback.onResponse(
                    adapter,
                    ApiResponse.success(Result.failure(HttpStatusException(response))),
                )
            }
        }

        // Transport failures are wrapped in a RuntimeException and delivered through onResponse,
        // so the outer callback's onFailure is never called from here.
        override fun onFailure(call: ApiCall<T>, t: Throwable) {
            callback.onResponse(
                adapter,
                ApiResponse.success(Result.failure(RuntimeException(t))),
            )
        }
    }
}
