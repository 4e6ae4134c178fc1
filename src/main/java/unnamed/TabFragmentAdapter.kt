package unnamed

/**
 * Pager adapter of fragment tabs.
 */
typealias TabFragmentAdapter = androidx.fragment.app.FragmentPagerAdapter
