/*
 * Adapts a paged content fragment to ContentController and relays its events to a
 * ContentChangeListener. createFragment wires PageCallbacks for scroll, ready, exit, enter,
 * visibility and orientation events, then gets the controller that holds the fragment from
 * PageFactory. Before that, forwarding calls do nothing and queries return defaults, so visibility
 * set earlier is held in fields and applied at creation.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

internal class DpContentController(val onContentChange: ContentChangeListener) : ContentController {
    private val TAG = "DpContentController"
    /**
     * Null until createFragment runs; every forwarding method treats null as a no-op.
     */
    private var pageController: FragmentCallbacks? = null
    /**
     * Read only at fragment creation: true makes the new fragment start with a false user-visible
     * hint.
     */
    var pendingVisibility = false
    private val dataStore = MonitorVideoProxy()
    /**
     * The last state set by markVisible or markInvisible, kept so that a fragment created later
     * starts with the matching mute flag.
     */
    private var visible = true

    override fun onCreate(savedInstanceState: Bundle?) {
    }

    override fun release() {
    }

    override fun createFragment(): Fragment? {
        val callbacks = PageCallbacks().apply {
            setPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Rounds to the nearer page: position 1 with offset 0.7 gives 2, so the
                    // listener hears that page 2 is not visible before the scroll settles.
                    val pos = if (positionOffset == 0.0f || positionOffset < 0.5f) position else position + 1
                    Log.i(TAG, "onPageScrolled: $pos")
                    onContentChange.setPageVisible(pos != 2)
                }

                override fun onPageSelected(position: Int) {
                    Log.i(TAG, "onPageSelected: $position")
                    onContentChange.setPageVisible(position != 2)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })

            setOnReady { notifyReady() }
            setContentListener(object : ContentEvents {
                override fun onExit(extra: Map<String, Any>) {
                    notifyChange(null)
                    // Exit first sends a change with a null extra, then reports the exit map to
                    // the monitor listener.
                    dataStore.listener.reportEvent(extra)
                }

                override fun onEvent(position: Int, extra: Map<String, Any>) {
                    // The event's extra map is not forwarded; only the position reaches the
                    // listener.
                    notifyPageChange(position, null)
                }

                override fun onEnter(extra: Map<String, Any>) {
                    dataStore.listener.reportUserAction(extra)
                }
            })
            setVisibilityCallback { onContentChange.setVisibility(it) }
            setStateSupplier { onContentChange.currentPosition() }
            // The player's flag is its mute: the pages start muted when the tab was hidden before
            // the fragment existed. Later markVisible or markInvisible calls go to the fragment.
            setPendingFlag(!visible)
            setOrientationCallback { onContentChange.onPageRefresh() }
        }
        pageController = PageFactory.create(callbacks)
        // Applied right after creation, before the fragment is returned.
        pageController?.fragment?.setUserVisibleHint(!pendingVisibility)
        return pageController?.fragment
    }

    /**
     * Milliseconds are narrowed to Int, so values beyond Int range wrap; only a MovieTabFragment
     * reacts.
     */
    override fun seekTo(mills: Long) {
        (pageController?.fragment as? MovieTabFragment)?.applyPendingTab(mills.toInt())
    }

    /**
     * Does nothing if the fragment is not yet attached to an activity.
     */
    fun setOrientation(orientation: Int) {
        pageController?.fragment?.activity?.requestedOrientation = orientation
    }

    override fun isLoaded(): Boolean {
        return pageController?.isLoaded() ?: false
    }

    override fun hasPendingLoad(): Boolean {
        return pageController?.hasPendingLoad() ?: false
    }

    override fun canScroll(): Boolean {
        // With no page controller yet, scrolling is allowed, while isLoaded and hasPendingLoad
        // report false.
        return pageController?.canScroll() ?: true
    }

    override fun getFragment(): Fragment? {
        return pageController?.fragment
    }

    override fun markVisible() {
        visible = true
        (pageController?.fragment as? MovieTabFragment)?.setPlayerPaused(false)
    }

    override fun markInvisible() {
        visible = false
        (pageController?.fragment as? MovieTabFragment)?.setPlayerPaused(true)
    }

    override fun resume() {
        pageController?.fragment?.onResume()
    }

    override fun pause() {
        pageController?.fragment?.onPause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        pageController?.fragment?.setUserVisibleHint(isVisibleToUser)
    }

    override fun setHidden(hidden: Boolean) {
        pageController?.fragment?.onHiddenChanged(hidden)
    }

    override fun refresh() {
        pageController?.refresh()
    }

    fun notifyPageChange(position: Int, extra: Map<String, Any>?) {
        onContentChange.notifyPageChange(position, extra)
    }

    fun notifyReady() {
        onContentChange.notifyReady()
    }

    fun notifyChange(extra: Map<String, Any>?) {
        onContentChange.notifyChange(extra)
    }
}
