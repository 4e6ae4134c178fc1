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

/** Adds the movie of a FavouriteRequest to the favourites, or removes it. */
class BridgeInfoRequester : Requester<Any> {
    override fun execute(query: TypedQuery<Any>, callback: (LoadResult<Any>) -> Unit) {
        val request = query as FavouriteRequest
        changeFavourites(listOf(request.mediaItem.id), request.favoured, callback)
    }
}

/**
 * The word lists of the search page (TypedStringList): 1 the movie config's tags, 2 the stored
 * search history, the latest first. The code names no source for 0, the hot words: it fails.
 */
class StringListRequester : Requester<List<String>> {
    override fun execute(query: TypedQuery<List<String>>, callback: (LoadResult<List<String>>) -> Unit) {
        when ((query as TypedStringList).type) {
            1 -> callback(LoadResult(true, sharedMovieConfig.getTags()))
            2 -> callback(LoadResult(true, SearchHistory.load()?.items.orEmpty().map { it.keyword }))
            else -> callback(LoadResult(false, emptyList()))
        }
    }
}

class EpisodeInfoRequester : UnservedRequester()

/** Empties the stored search history (the search page's reset). */
class BridgeWifiInfoRequester : Requester<Any> {
    override fun execute(query: TypedQuery<Any>, callback: (LoadResult<Any>) -> Unit) {
        SearchHistory.load()?.apply { clear() }?.save()
        callback(LoadResult(true, Any()))
    }
}

/** Puts a searched keyword first in the stored search history, once, within the history limit. */
fun recordSearch(keyword: String) {
    val history = SearchHistory.load() ?: SearchHistory()
    val item = HistoryItem().apply {
        this.keyword = keyword
        timestamp = currentTime()
    }
    history.items.remove(item)
    history.addFirst(item)
    history.trimToLimit()
    history.save()
}

/**
 * Removes the dramas selected in the favourites list (an EpisodeListResult) from the favourites.
 */
class EpisodeListRequester : Requester<Any> {
    override fun execute(query: TypedQuery<Any>, callback: (LoadResult<Any>) -> Unit) {
        changeFavourites((query as EpisodeListResult).episodes.map { it.id }, false, callback)
    }
}

/** Adds the movies to the favourites (add true) or removes them; the outcome comes on the main thread. */
private fun changeFavourites(ids: List<Int>, add: Boolean, callback: (LoadResult<Any>) -> Unit) {
    val request = ApiRequest<ReportInfo, MovieFavoriteApi.FavoriteRequest>(
        MovieFavoriteApi.FavoriteRequest().apply { this.ids = ids },
        if (add) MovieFavoriteApi.ADD_PATH else MovieFavoriteApi.DEL_PATH
    )
    ApiService.of(getApplication()).requestModel(request).then { response, _ ->
        if (response.code.isSuccess()) KnownFavourites.update(ids, add)
        callback(LoadResult(response.code.isSuccess(), Any()))
    }
}
