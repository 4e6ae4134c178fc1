/*
 * Loads movies for a RequestMovie and reports them as a ListResult. With a category set, it loads
 * through a one-entry category map and returns success without paging data. Otherwise it loads by
 * query and returns the items, the last-page flag and the next-page cursor. Either failure path
 * reports an unsuccessful result with an empty list.
 */
package unnamed

import androidx.collection.arrayMapOf

class MovieListLoader : DataLoader() {
    override fun load(
        request: TypedQuery<*>,
        callback: (ListResult<List<Episode>>) -> Unit
    ) {
        // Any other TypedQuery type makes this cast throw ClassCastException.
        val requestMovie = request as RequestMovie
        requestMovie.category?.also { category ->
            val map = arrayMapOf<LookUpQuery, MutableList<Episode>>()
            val list = mutableListOf<Episode>()
            map[category] = list

            val task = MovieApiFactory.get(getApplication()).loadByCategory(map)

            // Only the success handler is passed to track; the failure handler is attached to the
            // task separately.
            track(task.then { epList, trace ->
                callback(ListResult(true, epList))
            })
            task.onFailure { trace ->
                callback(ListResult(false, mutableListOf()))
            }
        } ?: run {
            Logger.debug("load", "load movie list")
            val task = MovieApiFactory.get(getApplication()).loadByQuery(requestMovie.query)

            track(task.then { result, trace ->
                Logger.debug("load", "load movie success")
                var hasErrorData = false
                val movieList = result.items
                for (movie in movieList) {
                    Logger.info(movie.id.toString(), movie.name + movie.meta.title + "   " + movie.hashCode())
                    // An empty meta title only triggers the extra log below; it does not change
                    // the result sent to the callback.
                    if (movie.meta.title.isEmpty()) {
                        hasErrorData = true
                    }
                }
                Logger.info("TAG", "------------------next page----------------------")
                if (hasErrorData) {
                    Logger.info(
                        "load",
                        "movie list ${mutableListOf(result.items)} ${requestMovie.query}"
                    )
                }
                callback(ListResult(true, result.items, result.isLastPage, result.nextPage))
            })

            task.onFailure { trace ->
                Logger.debug("load", "load movie cancel")
                callback(ListResult(false, mutableListOf()))
            }
        }
    }

}
