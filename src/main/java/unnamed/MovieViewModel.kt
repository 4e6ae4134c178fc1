package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Data of the player page. With an anchor (type 0) the pages are the anchor movie's episodes,
 * loaded one by one; without one (type 1) they are the first episodes of the recommended movies.
 */
class MovieViewModel : ViewModel() {
    private var type = 1
    private var firstLoad = false
    private var listener: PlayerListener? = null
    private var loading = false

    /**
     * The movie whose episodes are played, null for the feed.
     */
    var anchor: MediaItem? = null

    /**
     * The page to start at.
     */
    var defaultPosition = 0

    val dataSources = MutableLiveData<MovieDataSources>()

    /**
     * Movies to insert after the current page.
     */
    val pushData = MutableLiveData<IMovieInfo>()

    var isLastPage = false
        private set

    fun setType(type: Int) {
        this.type = type
    }

    /**
     * Marks that the first data set is about to be loaded for a given anchor.
     */
    fun markFirstLoad(first: Boolean) {
        firstLoad = first
    }

    fun attach(listener: PlayerListener) {
        this.listener = listener
        if (dataSources.value == null) {
            reload()
        }
    }

    fun reload() {
        isLastPage = false
        val movie = anchor
        if (movie != null) {
            val sources = MovieDataSources(mutableListOf())
            sources.anchor = movie
            sources.defaultPosition = defaultPosition
            isLastPage = true
            firstLoad = false
            dataSources.value = sources
        } else {
            loadPage(MovieDataSources(mutableListOf()))
        }
    }

    /**
     * Loads the next feed page; an anchored movie has all its pages already.
     */
    fun requestEpisodes() {
        val sources = dataSources.value ?: return
        if (anchor == null && !isLastPage) {
            loadPage(sources)
        }
    }

    fun selectEpisodeIndex(index: Int) {
        defaultPosition = index
        dataSources.value?.let {
            it.defaultPosition = index
            it.isLoading = false
            dataSources.value = it
        }
    }

    /**
     * The feed: the recommended movies (MovieRecommendApi), each shown by its first episode.
     */
    private fun loadPage(sources: MovieDataSources) {
        if (loading) {
            return
        }
        loading = true
        val request = ApiRequest<ApiPayload, MovieRecommendApi.RecommendRequest>(
            MovieRecommendApi.RecommendRequest(), MovieRecommendApi.PATH
        )
        ApiFactory.get(getApplication()).send(request).then { response, _ ->
            val model = response.toMovieResponse<ApiPayload>()
            val movies = if (model.code.isSuccess()) model.data?.toPagedList().orEmpty() else emptyList()
            MovieManagerProvider.of(getApplication()).loadClipsBatch(movies.associateWith { listOf(0) }).then { clips, _ ->
                loading = false
                isLastPage = true
                val start = sources.episodes.size
                sources.episodes.addAll(clips)
                // An append reports where the new pages start, so the pager inserts only those.
                sources.defaultPosition = if (start == 0) defaultPosition else start
                sources.isLoading = start > 0
                dataSources.postValue(sources)
            }
        }
    }
}
