package unnamed

/**
 * Pages of fragments, each kept once created (androidx FragmentPagerAdapter).
 */
typealias FragmentPagerAdapterBase = androidx.fragment.app.FragmentPagerAdapter
