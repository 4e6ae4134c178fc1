package unnamed

import android.util.Log

/*
 * The queries RequestDispatcher recognises and the requesters it hands them to.
 */

/** A query for a screen's content list. */
open class ContentQuery<T> : TypedQuery<T>()

/** A query for the watch history. */
open class HistoryQuery<T> : TypedQuery<T>()

/** A query for the episodes of a movie. */
open class EpisodeQuery<T> : TypedQuery<T>()

/** A query for the information of a bridged network. */
open class BridgeInfoQuery<T> : TypedQuery<T>()

/** A query for the information of one episode. */
open class EpisodeInfoQuery<T> : TypedQuery<T>()

/**
 * Base of the requesters that have no source to load from in this build: each one reports a
 * failed result at once, so the caller leaves its loading state.
 */
abstract class UnservedRequester : Requester<Any> {
    override fun execute(query: TypedQuery<Any>, onComplete: (LoadResult<Any>) -> Unit) {
        Log.w("Requester", "no source for ${query::class.java.simpleName}")
        onComplete(LoadResult(false, Any()))
    }
}

class ContentRequester : UnservedRequester()

class HistoryRequester : UnservedRequester()

class EpisodeRequester : UnservedRequester()

class BridgeInfoRequester : UnservedRequester()

class StringListRequester : UnservedRequester()

class EpisodeInfoRequester : UnservedRequester()

class BridgeWifiInfoRequester : UnservedRequester()

/**
 * Removes the episodes of an EpisodeListResult from the watch history, as HistoryRemoveRequest
 * does for a HistoryRemoveQuery.
 */
class EpisodeListRequester : Requester<Any> {
    override fun execute(query: TypedQuery<Any>, onComplete: (LoadResult<Any>) -> Unit) {
        val episodes = (query as EpisodeListResult).episodes
        HistoryRemoveRequest().execute(HistoryRemoveQuery(episodes), onComplete)
    }
}
