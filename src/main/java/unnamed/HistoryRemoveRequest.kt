/*
 * Handles a history-removal request by mapping its episode beans to records and asking the movie
 * repository to clear them. The caller learns the outcome through callback, with true on success
 * and false on failure, each carrying a placeholder Any payload. If no repository is registered,
 * execute returns without ever calling back.
 */
package unnamed

import com.dalvenix.movie.ui.bean.EpisodeBean

class HistoryRemoveRequest : Requester<Any> {
    override fun execute(request: TypedQuery<Any>, callback: (LoadResult<Any>) -> Unit) {
        val repo: MovieRepository = ServiceHolder.getRegistry(getApplication())
            .get(ServiceKeys.movieRepositoryKey()) as MovieRepository? ?: return
        // The cast expects only RequestHistoryRemoveListMovie here; any other request type throws
        // ClassCastException.
        val db = request as RequestHistoryRemoveListMovie
        val flow = repo.clearMovieRecords(
            db.getBeans().mapNotNull { bean: EpisodeBean -> EpisodeMapper.map(bean) }
        )
        flow.onSuccess(SuccessCallback(callback))
        flow.onFailure(FailureCallback(callback))
    }

    private class SuccessCallback(private val callback: (LoadResult<Any>) -> Unit) : (ReportInfo, Emitter<ReportInfo>) -> Unit {
        override fun invoke(p1: ReportInfo, p2: Emitter<ReportInfo>) = onSuccess(p1, p2)

        fun onSuccess(report: ReportInfo, emitter: Emitter<ReportInfo>) = callback(LoadResult(true, Any()))
    }

    private class FailureCallback(private val callback: (LoadResult<Any>) -> Unit) : (Subscriber<ReportInfo>) -> Unit {
        override fun invoke(p1: Subscriber<ReportInfo>) = onFailure(p1)

        fun onFailure(failure: Subscriber<ReportInfo>) = callback(LoadResult(false, Any()))
    }
}
