package unnamed

import androidx.fragment.app.Fragment

/**
 * A page of the movie tab: its fragment and the host requests it answers.
 */
interface FragmentCallbacks {
    fun asFragment(): Fragment

    val fragment: Fragment
        get() = asFragment()

    fun isRefreshable(): Boolean = false

    fun isRetainable(): Boolean = false

    fun refresh() {}

    /**
     * Returns true when the host may handle back itself.
     */
    fun onBackPressed(): Boolean = true

    /**
     * Whether the page's fragment has been added.
     */
    fun isLoaded(): Boolean = asFragment().isAdded

    fun hasPendingLoad(): Boolean = false

    fun canScroll(): Boolean = true
}
