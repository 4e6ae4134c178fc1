package unnamed

/**
 * The movie repository of the movie section: deletes watch-history records on the server
 * (MovieHistoryDelApi) and reports the outcome on the main thread.
 */
class MovieHistoryRepository : MovieRepository {

    override fun clearMovieRecords(movieIds: List<Int>): RepositoryTask<ReportInfo> {
        val task = FlowTask<ReportInfo>()
        val request = ApiRequest<ReportInfo, MovieHistoryDelApi.HistoryDelRequest>(
            MovieHistoryDelApi.HistoryDelRequest().apply { ids = movieIds },
            MovieHistoryDelApi.PATH
        )
        ApiFactory.get(getApplication()).send(request).then { response, _ ->
            val model = response.toMovieResponse<ReportInfo>()
            // The lists that show the history take the outcome on the main thread.
            runOnUi {
                if (model.code.isSuccess()) {
                    task.succeed(model.data ?: ReportInfo())
                } else {
                    task.fail()
                }
            }
        }
        return task
    }

    /**
     * A task settled once, by succeed or fail; a callback registered after that is called at once
     * with the outcome.
     */
    private class FlowTask<T> : RepositoryTask<T> {
        private val successCallbacks = ArrayList<(T, Emitter<T>) -> Unit>()
        private val failureCallbacks = ArrayList<(Subscriber<T>) -> Unit>()
        private var settled = false
        private var value: T? = null
        private var failed = false

        private fun handle(list: ArrayList<*>, callback: Any): Emitter<T> = object : Emitter<T> {
            override fun unregister() {
                synchronized(this@FlowTask) { list.remove(callback) }
            }
        }

        override fun onSuccess(callback: (T, Emitter<T>) -> Unit): RepositoryTask<T> {
            val now = synchronized(this) {
                successCallbacks.add(callback)
                settled && !failed
            }
            @Suppress("UNCHECKED_CAST")
            if (now) callback(value as T, handle(successCallbacks, callback))
            return this
        }

        override fun onFailure(callback: (Subscriber<T>) -> Unit): RepositoryTask<T> {
            val now = synchronized(this) {
                failureCallbacks.add(callback)
                settled && failed
            }
            if (now) callback(handle(failureCallbacks, callback))
            return this
        }

        fun succeed(result: T) {
            val callbacks = synchronized(this) {
                if (settled) return
                settled = true
                value = result
                successCallbacks.toList()
            }
            callbacks.forEach { it(result, handle(successCallbacks, it)) }
        }

        fun fail() {
            val callbacks = synchronized(this) {
                if (settled) return
                settled = true
                failed = true
                failureCallbacks.toList()
            }
            callbacks.forEach { it(handle(failureCallbacks, it)) }
        }
    }
}
