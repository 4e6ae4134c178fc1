package unnamed

import androidx.viewpager.widget.ViewPager

/**
 * Holder for optional pager hooks; every member stays null or false until assigned.
 */
class PageCallbacks {
    var pageChangeListener: ViewPager.OnPageChangeListener? = null
    var scrollable: Boolean = false
    var refreshCallback: Callback0<UnitValue>? = null
    var countCallback: Callback0<Int>? = null
    var onBooleanChanged: ((Boolean) -> UnitValue)? = null
    var pageSource: PageSource? = null
    var onIndexChanged: ((Int) -> UnitValue)? = null
    var eventListener: StatsListener? = null

    /*
     * The pages read and set these hooks under their own names: the tab page (MovieTabFragment), its
     * host (DpContentController), the player page (ContentMovieFragment) and the monitor (MovieHook).
     * Each name below is one of the hooks above.
     */

    /** The pager listener. */
    var pageListener: ViewPager.OnPageChangeListener?
        get() = pageChangeListener
        set(value) { pageChangeListener = value }

    @JvmName("assignPageChangeListener")
    fun setPageChangeListener(listener: ViewPager.OnPageChangeListener?) { pageChangeListener = listener }

    /** The flag: paging enabled on the tab page, the player shown on the player page. */
    var enable: Boolean
        get() = scrollable
        set(value) { scrollable = value }

    val isCompact: Boolean get() = scrollable

    fun setPendingFlag(flag: Boolean) { scrollable = flag }

    /** The no-argument callback: the pages are reset / the player stopped. */
    var onReset: Callback0<UnitValue>?
        get() = refreshCallback
        set(value) { refreshCallback = value }

    val onClose: Callback0<UnitValue>? get() = refreshCallback

    fun setOnReady(callback: Callback0<UnitValue>?) { refreshCallback = callback }

    /** The number supplier: the current position, the player's top offset. */
    var countProvider: Callback0<Int>?
        get() = countCallback
        set(value) { countCallback = value }

    val heightProvider: Callback0<Int>? get() = countCallback

    fun setStateSupplier(supplier: Callback0<Int>?) { countCallback = supplier }

    /** Told when the overlay shows (true) or hides (false). */
    var onVisibilityChanged: ((Boolean) -> UnitValue)?
        get() = onBooleanChanged
        set(value) { onBooleanChanged = value }

    fun setVisibilityCallback(callback: ((Boolean) -> UnitValue)?) { onBooleanChanged = callback }

    /** Told an index: the selected page, the selected movie's id. */
    var onPageSelected: ((Int) -> UnitValue)?
        get() = onIndexChanged
        set(value) { onIndexChanged = value }

    val onMovieSelected: ((Int) -> UnitValue)? get() = onIndexChanged

    fun setOrientationCallback(callback: ((Int) -> UnitValue)?) { onIndexChanged = callback }

    val tracker: PageTracker? get() = eventListener?.let { PageTracker(it) }

    /** Content listener of the host: info enters a page, next leaves it, a numbered event a page change. */
    fun setContentListener(listener: ContentEvents) {
        eventListener = listener
    }

    /** Monitor listener: info enters a video, next leaves it. */
    fun setListener(listener: MovieEventListener) {
        eventListener = listener
    }
}

private fun Map<String, Any?>.nonNull(): Map<String, Any> {
    val out = LinkedHashMap<String, Any>()
    for ((k, v) in this) if (v != null) out[k] = v
    return out
}

/** The player's events as the player page reports them. */
class PageTracker(private val listener: StatsListener) {
    /** A new video's info. */
    fun trackInfo(data: Map<String, Any?>) = listener.onEnter(data.nonNull())

    /** The player moved on to the next video. */
    fun trackNext(data: Map<String, Any?>) = listener.onExit(data.nonNull())

    /** A playback state or other numbered event. */
    fun trackState(state: Int, data: Map<String, Any?>) = listener.onEvent(state, data.nonNull())
}
