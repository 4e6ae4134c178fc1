package unnamed

/**
 * Creates the three pages of the movie tab.
 */
object FragmentFactory {
    /**
     * Watch history, with edit mode (list type 4).
     */
    @JvmStatic
    fun createHistory(callbacks: PageCallbacks): FragmentCallbacks =
        EpisodeListFragment.newInstance(4).apply { setPageCallbacks(callbacks) }

    /**
     * All dramas (list type 0).
     */
    @JvmStatic
    fun createEpisodeList(callbacks: PageCallbacks): FragmentCallbacks =
        EpisodeListFragment.newInstance(0).apply { setPageCallbacks(callbacks) }

    /**
     * The recommended feed (player type 1).
     */
    @JvmStatic
    fun createMovieContent(callbacks: PageCallbacks): FragmentCallbacks =
        ContentMovieFragment.newInstance(1).apply { setListener(callbacks) }
}
