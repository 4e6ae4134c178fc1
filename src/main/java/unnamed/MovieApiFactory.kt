package unnamed

/**
 * Movie list queries on top of the movie service's list pages.
 */
class MovieApiFactory private constructor(private val manager: ManagerLifecycle) {

    /**
     * One page of a keyword query.
     */
    class QueryResult(
        val items: List<MovieListItem>,
        val isLastPage: Boolean,
        val nextPage: SequenceNumber?,
    )

    /**
     * A listed movie, played from its first episode.
     */
    class MovieListItem(movie: MovieItem) : EpisodeData(movie, 0, movie.details) {
        class Meta(val title: String)

        val id: Int get() = movie().id

        val meta: Meta = Meta(movie.name)
    }

    /**
     * Fills each category of the map with the listed movies carrying that tag (all movies for an
     * empty tag) and emits them all.
     */
    fun loadByCategory(map: Map<LookUpQuery, MutableList<Episode>>): ConnectStateFlow<List<Episode>> {
        val flow = ConnectStateFlow<List<Episode>>()
        val task = MovieManagerProvider.of(manager).loadEpisodeList(PageRequest())
        task.onFailure { flow.fail() }
        task.then { list, _ ->
            val all = mutableListOf<Episode>()
            map.forEach { (category, episodes) ->
                list.filter { category.tag.isEmpty() || category.tag in it.tags }
                    .forEach { episodes.add(MovieListItem(it)) }
                all.addAll(episodes)
            }
            flow.emit(all)
            flow.complete()
        }
        return flow
    }

    /**
     * Lists the movies of page query.page whose name contains the keyword, or with filter 1 (a tag)
     * those carrying the keyword as a tag. A page without a match is passed over for the next one
     * while more pages follow.
     */
    fun loadByQuery(query: MovieQuery): ConnectStateFlow<QueryResult> {
        val flow = ConnectStateFlow<QueryResult>()
        val request = PageRequest().apply { page = query.page }
        val task = MovieManagerProvider.of(manager).loadEpisodeList(request)
        task.onFailure { flow.fail() }
        task.then { list, _ ->
            val items = list.filter { query.keyword.isEmpty() || if (query.filter == 1) query.keyword in it.tags else it.name.contains(query.keyword, ignoreCase = true) }
                .map { MovieListItem(it) }
            val last = list.isLastPage || list.isEmpty()
            if (items.isEmpty() && !last) {
                val nextTask = loadByQuery(query.copy(page = query.page + 1))
                nextTask.onFailure { flow.fail() }
                nextTask.then { next, _ ->
                    flow.emit(next)
                    flow.complete()
                }
                return@then
            }
            flow.emit(QueryResult(items, last, if (last) null else SequenceNumber(query.page + 1)))
            flow.complete()
        }
        return flow
    }

    companion object {
        @JvmStatic
        fun get(manager: ManagerLifecycle): MovieApiFactory = MovieApiFactory(manager)
    }
}
