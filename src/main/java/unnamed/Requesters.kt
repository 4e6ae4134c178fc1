package unnamed

import android.util.Log

/*
 * The queries RequestDispatcher recognises and the requesters it hands them to.
 */

/** The list of all dramas and the search results; MovieSourceRequester loads them. */
typealias ContentQuery = InitialSource

/** The watch history list. */
typealias HistoryQuery = RefreshSource

/** The favourites list; MovieSourceRequester loads it. */
typealias EpisodeQuery = RetrySource

/** Adding a movie to or removing it from the favourites. */
typealias BridgeInfoQuery = FavouriteRequest

/** A query for the information of one episode. */
open class EpisodeInfoQuery<T> : TypedQuery<T>()

/**
 * Base of the requesters that have no source to load from in this build: each one reports a
 * failed result at once, so the caller leaves its loading state.
 */
abstract class UnservedRequester : Requester<Any> {
    override fun execute(query: TypedQuery<Any>, callback: (LoadResult<Any>) -> Unit) {
        Log.w("Requester", "no source for ${query::class.java.simpleName}")
        callback(LoadResult(false, Any()))
    }
}

typealias ContentRequester = MovieSourceRequester

/** The watch history list; MovieSourceRequester loads it. */
typealias HistoryRequester = MovieSourceRequester

typealias EpisodeRequester = MovieSourceRequester

/** The code names no API that changes the favourites: it reports failure. */
class BridgeInfoRequester : UnservedRequester()

class StringListRequester : UnservedRequester()

class EpisodeInfoRequester : UnservedRequester()

class BridgeWifiInfoRequester : UnservedRequester()

/**
 * Removes the episodes of an EpisodeListResult from the watch history, as HistoryRemoveRequest
 * does for a HistoryRemoveQuery.
 */
class EpisodeListRequester : Requester<Any> {
    override fun execute(query: TypedQuery<Any>, callback: (LoadResult<Any>) -> Unit) {
        val episodes = (query as EpisodeListResult).episodes
        HistoryRemoveRequest().execute(HistoryRemoveQuery(episodes), callback)
    }
}
