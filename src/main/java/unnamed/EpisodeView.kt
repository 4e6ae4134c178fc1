package unnamed

/**
 * The list view of EpisodeViewModel: told when a load starts and how it ended.
 */
interface EpisodeView {
    fun showLoading()

    /**
     * The last page was loaded.
     */
    fun onLoadFinished()

    /**
     * A page was loaded and more may follow.
     */
    fun onLoadComplete()

    fun onLoadError()

    /**
     * The list was reset for a reload.
     */
    fun refresh()
}
