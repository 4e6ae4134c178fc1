package unnamed

import com.dalvenix.movie.ui.bean.EpisodeBean

/**
 * Loads the drama lists of EpisodeViewModel: the search results (PageSource) through
 * MovieListLoader, all dramas (InitialSource) from the movie list pages, the watch history
 * (RefreshSource) from the episode list and the favourites (RetrySource) from the favourite-list
 * API. The page number is the source's paging cursor; the result carries the cursor of the next
 * page.
 */
class MovieSourceRequester : Requester<List<EpisodeBean>> {
    override fun execute(query: TypedQuery<List<EpisodeBean>>, reply: (ListResult<List<EpisodeBean>>) -> Unit) {
        // The lists are bound to live data: the result goes to the main thread.
        val callback = { result: ListResult<List<EpisodeBean>> -> runOnUi { reply(result) } }
        when (query) {
            is PageSource -> {
                val request = RequestMovie(null, MovieQuery(query.keyword, query.page, query.paging.seq))
                MovieListLoader().load(request) { result ->
                    callback(ListResult(result.success, result.data.map { EpisodeBeanFactory.create(it.movie()) },
                        result.isLast, result.paging))
                }
            }

            is InitialSource -> {
                val request = PageRequest().apply { page = query.paging.seq }
                val task = MovieManagerProvider.of(getApplication()).loadEpisodeList(request)
                task.then { list, _ ->
                    callback(toResult(list, query.paging))
                }
                task.onFailure { callback(ListResult(false, emptyList())) }
            }

            is RefreshSource -> {
                val request = PageRequest().apply { page = query.paging.seq }
                val task = MovieManagerProvider.of(getApplication()).loadEpisodeListAndSync(request)
                task.then { list, _ -> callback(toResult(list, query.paging)) }
                task.onFailure { callback(ListResult(false, emptyList())) }
            }

            is RetrySource -> {
                val request = ApiRequest<SeasonListPayload, PageRequest>(
                    PageRequest().apply { page = query.paging.seq },
                    MovieFavoriteListApi.path()
                )
                ApiService.of(getApplication()).requestModel(request).then { response, _ ->
                    val data = response.data
                    if (response.code.isSuccess() && data != null) {
                        val page = data.toPagedList().also { page -> KnownFavourites.update(page.map { it.id }, true) }
                        callback(toResult(page, query.paging))
                    } else {
                        callback(ListResult(false, emptyList()))
                    }
                }
            }

            else -> callback(ListResult(false, emptyList()))
        }
    }

    private fun toResult(list: PagedList<MovieItem>, paging: SequenceNumber): ListResult<List<EpisodeBean>> =
        ListResult(
            true,
            list.map { EpisodeBeanFactory.create(it) },
            list.isLastPage || list.isEmpty(),
            list.nextPage ?: SequenceNumber(paging.seq + 1)
        )
}
