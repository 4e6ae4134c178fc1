package unnamed

/**
 * Listener of the episode pager: page selection, load-more and pull-to-refresh, plus the page
 * events of MovieControllerProxy.
 */
interface ClipsPlayerListener : MovieControllerProxy {
    fun onPageSelected(position: Int) {}

    fun loadMore() {}

    fun onRefresh() {}
}
