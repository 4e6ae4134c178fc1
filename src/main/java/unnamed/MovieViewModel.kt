package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Data of the player page. With an anchor (type 0) the pages are the anchor movie's episodes,
 * loaded one by one; without one (type 1) they are the movies of the recommended feed, loaded a
 * page at a time.
 */
class MovieViewModel : ViewModel() {
    private var type = 1
    private var firstLoad = false
    private var listener: PlayerListener? = null
    private var nextPage = 0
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
        nextPage = 0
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

    private fun loadPage(sources: MovieDataSources) {
        if (loading) {
            return
        }
        loading = true
        val request = PageRequest().apply { page = nextPage }
        MovieManagerProvider.of(getApplication()).loadEpisodeList(request).then { list, _ ->
            loading = false
            nextPage++
            isLastPage = list.isLastPage || list.isEmpty()
            val start = sources.episodes.size
            sources.episodes.addAll(list)
            // An append reports where the new pages start, so the pager inserts only those.
            sources.defaultPosition = if (start == 0) defaultPosition else start
            sources.isLoading = start > 0
            dataSources.postValue(sources)
        }
    }
}
