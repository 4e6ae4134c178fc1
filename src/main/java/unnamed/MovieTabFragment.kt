/*
 * Hosts a three-page ViewPager (history, episode list, movie content) with a tab strip and search
 * and history buttons. It forwards each child's page, event and visibility callbacks to an
 * optional outer PageCallbacks. The children are built in onCreate and all receive the same
 * defaultCallbacks object, whose lambdas read pageCallbacks at call time, so the outer callbacks
 * can be assigned or swapped later. onCreateView inflates the binding and runs setupViewPager,
 * which replays any tab or episode requested before the view existed. Back presses and refresh
 * queries go to the page the pager last selected, and player pause goes to the content page at
 * index 2.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalvenix.movie.ui.activity.MovieHistoryActivity
import com.dalvenix.movie.ui.activity.MovieSearchActivity

class MovieTabFragment : Fragment(), FragmentCallbacks {
    companion object Factory {
        fun create(): MovieTabFragment {
            return MovieTabFragment()
        }
    }

    /**
     * Handed to every child in onCreate; its lambdas look up pageCallbacks on each call, so
     * children need no reference to the outer callbacks.
     */
    private val defaultCallbacks = PageCallbacks()
    /**
     * enable is copied only at assignment: assigning null turns defaultCallbacks.enable off, and
     * later changes to the assigned object's enable are not mirrored.
     */
    var pageCallbacks: PageCallbacks? = null
        set(callbacks) {
            field = callbacks
            defaultCallbacks.enable = callbacks?.enable ?: false
        }

    private lateinit var binding: MovieTabBinding
    private lateinit var fragments: Array<FragmentCallbacks>
    /**
     * Holds the child the pager reported last, kept in step with restored children by
     * instantiateItem.
     */
    private var currentFragment: FragmentCallbacks? = null
    private var actionPopup: ActionPopup? = null
    /**
     * Episode index waiting for the view; a value of 0 or less means nothing is pending.
     */
    private var pendingTab = 0
    /**
     * Tab to show once the pager exists; selectTab records it even when it cannot yet be applied.
     */
    private var selectedIndex = 0

    init {
        defaultCallbacks.let {
            it.pageListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    pageCallbacks?.pageListener?.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    pageCallbacks?.pageListener?.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    pageCallbacks?.pageListener?.onPageScrollStateChanged(state)
                }
            }
            it.onReset = {
                pageCallbacks?.onReset?.invoke()
            }
            it.eventListener = object : StatsListener {
                override fun onEvent(code: Int, params: Map<String, Any>) {
                    pageCallbacks?.eventListener?.onEvent(code, params)
                    val userId = MovieStore.of(AppContext.application).userId
                    Logger.info("ViewPagerFragment", "$code $userId")
                    // Event code 9 triggers the one-time tip popup; other codes are only forwarded
                    // and logged.
                    if (code == 9) {
                        showTip()
                    }
                }

                override fun onEnter(params: Map<String, Any>) {
                    pageCallbacks?.eventListener?.onInfo(params)
                }

                override fun onExit(params: Map<String, Any>) {
                    pageCallbacks?.eventListener?.onNext(params)
                }
            }
            // While a child reports visible true, swiping between pages is turned off and the top
            // bar animates out; false restores both.
            it.onVisibilityChanged = { visible: Boolean ->
                pageCallbacks?.onVisibilityChanged?.invoke(visible)
                if (visible) {
                    binding.viewPager.scrollEnable = false
                    binding.topBar.setVisibleWithAnimation(
                        false,
                        R.anim.movie_anim_top_out_scale
                    )
                } else {
                    binding.viewPager.scrollEnable = true
                    binding.topBar.setVisibleWithAnimation(
                        true,
                        R.anim.movie_anim_top_in_scale
                    )
                }
            }
            // Children get 0 when no outer callbacks or provider are set.
            it.countProvider = { pageCallbacks?.countProvider?.invoke() ?: 0 }
            it.onPageSelected =
                { index: Int -> pageCallbacks?.onPageSelected?.invoke(index) }
        }
        // Starts on index 2, the content page, which setupViewPager applies through selectTab.
        selectedIndex = 2
    }

    private fun openHistory(v: View) {
        context?.let {
            it.startActivity(Intent(it, MovieHistoryActivity::class.java))
        }
    }

    private fun openSearch(v: View) {
        context?.let {
            it.startActivity(Intent(it, MovieSearchActivity::class.java))
        }
    }

    fun setupViewPager() {
        binding.viewPager.adapter = TabPagerAdapter(childFragmentManager)
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Restyles the tabs continuously while dragging, not only when a page settles.
                updateTabStyle(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                // currentFragment is set here (instantiateItem only swaps in a restored child), so it
                // stays null until the pager dispatches a page selection.
                currentFragment = fragments[position]
                actionPopup?.dismiss()
            }
        })
        // The outer pager listener is added only if pageCallbacks is already set when the view is
        // built; assigning it later does not register it here.
        pageCallbacks?.pageListener?.let {
            binding.viewPager.addOnPageChangeListener(it)
        }
        // Replays the tab and episode requested before the view existed; selectTab must run after
        // the adapter is set, or its range check fails.
        selectTab(selectedIndex)
        // A limit of 2 keeps both neighbours of any page alive, so with three pages none is
        // destroyed while swiping.
        binding.viewPager.offscreenPageLimit = 2
        applyPendingTab(pendingTab)
        //设置两个按钮的点击事件
        binding.favouriteButton.setOnClickListener { v ->
            openHistory(v)
        }
        binding.searchButton.setOnClickListener { v ->
            openSearch(v)
        }
        // Key-up events reach only the content page, and only after a page selection has set
        // currentFragment.
        binding.viewPager.onKeyUp = {
            val fragment = currentFragment
            if (fragment is ContentMovieFragment) {
                fragment.dispatchTouch(it)
            }
        }
    }

    /**
     * Styles for whichever page is nearer. With position 1 and offset 0.3, the index stays 1 and
     * alpha is 0.7. With offset 0.7, the index becomes 2 and alpha is 0.7, so the strip fades to
     * 0.5 at the midpoint and back to 1. Index 2, the content page, gets white tabs and icons; the
     * others get dark ones.
     */
    fun updateTabStyle(position: Int, positionOffset: Float) {
        val index = if (positionOffset != 0f) {
            if ((positionOffset < 0.5f)) {
                binding.tabLayout.alpha = 1 - positionOffset
                position + 0
            } else {
                binding.tabLayout.alpha = positionOffset
                position + 1
            }
        } else {
            binding.tabLayout.alpha = 1f
            position
        }
        if (index == 2) {
            binding.tabLayout.setIndicatorColor(resources.getColor(R.color.white))
            binding.tabLayout.setTextSelectColor(resources.getColor(R.color.white))
            binding.tabLayout.setTextUnselectColor(resources.getColor(R.color.white_a))
            binding.favouriteButton.setImageResource(R.drawable.movie_icon_favourite_white)
            binding.searchButton.setImageResource(R.drawable.movie_icon_search_white)
        } else {
            binding.tabLayout.setIndicatorColor(resources.getColor(R.color.black_text))
            binding.tabLayout.setTextSelectColor(resources.getColor(R.color.black_text))
            binding.tabLayout.setTextUnselectColor(resources.getColor(R.color.text_666666))
            binding.favouriteButton.setImageResource(R.drawable.movie_icon_favourite_black)
            binding.searchButton.setImageResource(R.drawable.movie_icon_search_black)
        }
    }

    fun selectTab(index: Int) {
        selectedIndex = index
        if (::binding.isInitialized) {
            val viewPager = binding.viewPager
            // With no adapter the upper bound is -1 and the range is empty, so the index is only
            // stored for setupViewPager; with three pages, 3 is likewise ignored.
            val validIndex =
                (index in 0 until (viewPager.adapter?.count ?: -1))
            if (validIndex) {
                viewPager.setCurrentItem(index, false)
            }
        }
    }

    fun applyPendingTab(index: Int) {
        pendingTab = index
        if (pendingTab <= 0) {
            return
        }
        if (::binding.isInitialized) {
            // Relies on the content page sitting at index 2; pendingTab is cleared once the view
            // exists, whether or not that child is a ContentMovieFragment.
            val contentFragment = fragments[2]
            if (contentFragment is ContentMovieFragment) {
                contentFragment.selectEpisode(pendingTab)
            }
            pendingTab = 0
        }
    }

    fun showTip() {
        Logger.info("ViewPagerFragment", "showTip")
        context?.let {
            // The preference flag limits the tip to one showing; it is written and flushed before
            // the popup appears.
            val key = PrefKeys.tipShownKey()
            if (SettingsStore.of(AppContext.application).getBoolean(key) == true) {
                return
            }
            SettingsStore.of(AppContext.application).apply {
                putBoolean(PrefKeys.tipShownKey(), true)
                flush()
            }
            // Shifts the popup left by half of dp_380 and right by half the strip width, so a
            // popup of that width sits centred under the tab strip.
            val offset = binding.tabLayout.width / 2
            val xOffset =
                -it.resources.getDimensionPixelSize(R.dimen.dp_380) / 2 + offset
            actionPopup = ActionPopup(it) {
                // The popup's action moves the pager to page 1, the episode list.
                binding.viewPager.setCurrentItem(1)
            }.also {
                it.setOnDismissListener {
                    // Clearing the reference keeps later dismiss calls from onPageSelected,
                    // onPause, onStop and setUserVisibleHint off a closed popup.
                    actionPopup = null
                }
                it.showAsDropDown(binding.tabLayout, xOffset, 0, Gravity.BOTTOM)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        val fragment = currentFragment
        // If the episode list handles the press, the pager returns to the content page; false is
        // returned either way. Other children decide for themselves, and true is returned when no
        // page has been selected yet.
        return if (fragment is EpisodeListFragment) {
            if (fragment.onBackPressed()) {
                binding.viewPager.setCurrentItem(2)
            }
            false
        } else {
            fragment?.onBackPressed() ?: true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This order fixes the indices used elsewhere: 0 history, 1 episode list, 2 content,
        // relied on by applyPendingTab, setPlayerPaused, updateTabStyle and showTip.
        fragments = arrayOf(
            FragmentFactory.createHistory(defaultCallbacks),
            FragmentFactory.createEpisodeList(defaultCallbacks),
            FragmentFactory.createMovieContent(defaultCallbacks)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MovieTabBinding.inflate(inflater, container, false)
        // setupViewPager reads binding, so it runs right after inflation.
        setupViewPager()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        actionPopup?.dismiss()
    }

    override fun onStop() {
        super.onStop()
        actionPopup?.dismiss()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before onCreate builds the children, hence the check; each child
        // gets the same value.
        if (::fragments.isInitialized) {
            fragments.forEach {
                it.asFragment().setUserVisibleHint(isVisibleToUser)
            }
        }
        if (!isVisibleToUser) {
            actionPopup?.dismiss()
        }
        Logger.info("ViewPagerFragment", "setUserVisibleHint $isVisibleToUser")
    }

    fun setPlayerPaused(paused: Boolean) {
        // Pausing is passed only to the content page at index 2; the other pages are not told.
        if (fragments[2].asFragment() is ContentMovieFragment) {
            (fragments[2].asFragment() as ContentMovieFragment).setPlayerPaused(paused)
        }
    }

    override fun isRefreshable(): Boolean {
        return currentFragment?.isRefreshable() ?: false
    }

    override fun isRetainable(): Boolean {
        return currentFragment?.isRetainable() ?: false
    }

    override fun asFragment(): Fragment {
        return this
    }

    override fun refresh() {
        currentFragment?.refresh()
    }

    /**
     * Reads and replaces entries in the outer fragments array, so after instantiateItem the array
     * holds the instance the manager returned.
     */
    inner class TabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val titles = arrayOf(
            resources.getString(R.string.fragment_title_history),
            resources.getString(R.string.fragment_title_episode),
            resources.getString(R.string.fragment_title_recommend)
        )

        override fun getItem(position: Int): Fragment {
            return fragments[position].asFragment().also {
                // Gives each child the parent's current visibility hint when the pager first asks
                // for it.
                it.setUserVisibleHint(userVisibleHint)
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            // After recreation the manager returns the restored child, which replaces the new one.
            if (fragment is FragmentCallbacks && fragment !== fragments[position]) {
                // currentFragment moves to the restored child only if it pointed at the replaced
                // instance, so back presses and refreshes reach the attached fragment.
                if (currentFragment === fragments[position]) {
                    currentFragment = fragment
                }
                fragments[position] = fragment
            }
            return fragment
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }
}
