/*
 * Shows a paged list of clips in a ViewPager2 filled from an ItemProvider, and moves playback from
 * page to page as the user swipes. Assigning pages first installs EmptyPagerAdapter, then a
 * ClipsPagerAdapter if the provider is non-null. PageChangeListener pauses the old
 * currentFragment, asks the listener for more items near the end, then finds the new page's child
 * fragment by its "f"+itemId tag. It then plays that fragment or loads its item through
 * prepareFragment. Load-state callbacks update loadStatus and the refresh and loading views, then
 * copy the status into every PlayerStateFragment child. onStop releases players around the current
 * page, and onStart reloads them; pendingReload links the two.
 */
package com.dalvenix.movie.ui.player

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalvenix.movie.ui.view.LoadingLinearLayout
import com.dalvenix.movie.ui.view.viewpager2.FragmentStateAdapter
import com.dalvenix.movie.ui.view.viewpager2.ViewPager2
import unnamed.AdConfigProvider
import unnamed.AppModules
import unnamed.ClipsPagerAdapter
import unnamed.ClipsPlayerBinding
import unnamed.ClipsPlayerListener
import unnamed.Dimens
import unnamed.EmptyPagerAdapter
import unnamed.EpisodePlayerFragment
import unnamed.ExtraMediaItem
import unnamed.ItemProvider
import unnamed.LoadStateListener
import unnamed.LoadStatus
import unnamed.Logger
import unnamed.MediaItem
import unnamed.ModuleDescriptor
import unnamed.MovieDataSources
import unnamed.MovieManager
import unnamed.MovieManagerProvider
import unnamed.PlayerStateFragment
import unnamed.StringRes
import unnamed.ViewIds
import unnamed.getApplication
import unnamed.getLazyInstance

class ClipsPlayer : Fragment(), LoadStateListener {
    private lateinit var binding: ClipsPlayerBinding
    private val tag = "ClipsPlayer"
    /**
     * Built lazily on first use and cleared in onDestroy.
     */
    val store by lazy { MovieManagerProvider.of(getApplication()).getDispatcher() }
    /**
     * requireView makes the first access throw before onCreateView. The page callback is
     * registered once, on that first access.
     */
    val pager: ViewPager2 by lazy {
        requireView().findViewById<ViewPager2>(ViewIds.pager)!!
            .also { it.registerOnPageChangeCallback(PageChangeListener(this)) }
    }
    /**
     * Written by pauseNeighbors and read by resumeNeighbors, so the reload centers on the page
     * that was paused even if the current item has changed since.
     */
    private var lastPageIndex = 0
    /**
     * Set when the fragment stops and cleared after onStart reloads the neighbors, so neighbors
     * are reloaded only after a stop.
     */
    private var pendingReload = false
    var loadStatus = LoadStatus.None
        private set

    var visible = false
    var listener: ClipsPlayerListener? = null
    private var loadingLayout: LoadingLinearLayout? = null
    private var pagerAdapter: ClipsPagerAdapter? = null
    private var savedPosition = 0
    var positionCallback: (() -> Int)? = null
    /**
     * Each change pushes immersive mode to existing EpisodePlayerFragment children. The value also
     * decides selectedPosition and whether the loading view is suppressed.
     */
    var useSavedPosition = false
        set(value) {
            field = value
            syncChildrenPosition()
        }

    /**
     * Any assignment resets the pager to an empty adapter; null leaves it empty. Assigning before
     * the view exists throws through the lazy pager.
     */
    var pages: ItemProvider? = null
        set(value) {
            field = value
            setAdapterDefault()
            if (value != null) {
                setupAdapter()
            }
        }

    /**
     * Needs a non-null pages value. The offscreen limit is set before the adapter is attached.
     */
    fun setupAdapter() {
        updateOffscreenLimit()
        pagerAdapter = ClipsPagerAdapter(this, pages!!, this)
        pager.setAdapter(pagerAdapter)
    }

    fun setAdapterDefault() {
        pager.setAdapter(EmptyPagerAdapter(this))
    }

    fun onEmptyPages() {
        currentFragment?.loadVideo()
    }

    fun updateOffscreenLimit() {
        pager.setOffscreenPageLimit(AdConfigProvider.of(AppModules.of(getApplication())).getOffscreenLimit())
    }

    private var currentFragment: EpisodePlayerFragment? = null

    fun playFragmentAt(position: Int) {
        // The child is looked up by "f" plus the adapter's item id; if no such fragment exists,
        // currentFragment plays instead.
        val tag = "f${pager.getAdapter()?.getItemId(position)}"
        (childFragmentManager.findFragmentByTag(tag) as? EpisodePlayerFragment)?.
            playVideo() ?: currentFragment?.playVideo()
    }

    fun stopCurrentVideo() {
        // Uses the same tag lookup for the current item, with the same fallback to
        // currentFragment.
        val tag = "f${pager.getAdapter()?.getItemId(pager.getCurrentItem())}"
        val fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment is EpisodePlayerFragment) {
            fragment.pausePlayer()
        } else {
            currentFragment?.pausePlayer()
        }
    }

    private class PageChangeListener(
        private val player: ClipsPlayer,
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The listener hears about page changes only when there is at least one item.
            if ((player.pages?.count ?: 0) > 0) {
                player.listener?.onPageSelected(position)
            }
            // The previous page is paused before currentFragment is replaced.
            player.currentFragment?.apply {
                cancelPlayAnimation()
                pausePlayback()
            }
            super.onPageSelected(position)
            // With 10 items, positions 8 and 9 trigger loadMore. With 0 or 1 items the threshold
            // is -2 or -1, so every selection asks for more.
            val scrollEnd = position >= (player.pages?.count ?: 0) - 2
            if (scrollEnd) { // context must loadMore
                player.listener?.loadMore()
            }
            val tag = "f${player.pager.getAdapter()?.getItemId(position)}"
            val fragment = player.childFragmentManager.
            findFragmentByTag(tag) as? EpisodePlayerFragment

            // A page whose fragment does not exist yet gets it in prepareFragment; until then no
            // other page's fragment stands for it.
            player.currentFragment = fragment
            if (fragment != null) {
                fragment.userVisibleHint = player.userVisibleHint

                // A fragment that already holds its episode is recorded and may autoplay; one
                // without an episode is filled asynchronously.
                val video = fragment.episode
                if (video != null) {
                    player.recordItem(fragment, video)
                    if (AdConfigProvider.of(AppModules.of(getApplication())).isAutoPlayEnabled()) {
                        fragment.playVideo()
                    }
                } else {
                    player.prepareFragment(fragment, position)
                }
            }
        }
    }

    /**
     * Clears the fragment's episode, then waits on the provider's task for this position; a null
     * provider or task does nothing. When the item arrives it is always loaded. It becomes current
     * and plays only if autoplay is on and the pager still shows this position, so a page scrolled
     * past just loads. A failed task shows the load error on the fragment.
     */
    fun prepareFragment(fragment: EpisodePlayerFragment, position: Int) {
        fragment.resetEpisode()
        pages?.get(position)?.let { task ->
            task.then { video, _ ->
                fragment.episode = video
                fragment.loadVideo()
                if (AdConfigProvider.of(AppModules.of(getApplication())).isAutoPlayEnabled() && pager.getCurrentItem() == position) {
                    // The page selected before its fragment existed is the one to pause next.
                    currentFragment = fragment
                    recordItem(fragment, video)
                    // 设置当前可见性
                    fragment.setUserVisibleHint(userVisibleHint)
                    // 启动播放
                    fragment.playVideo()
                }
            }
            task.onFailure {
                fragment.showLoadError(true)
            }
        }
    }

    fun recordItem(fragment: EpisodePlayerFragment, video: ModuleDescriptor) {
        // Locked episodes are neither set as the clip nor emitted to the queue.
        if (!fragment.isEpisodeLocked()) {
            val player = MovieManagerProvider.of(getApplication()) as MovieManager
            player.setClip(video)
            player.queue.emit(getLazyInstance())
        }
    }

    override fun onLoadFinish() {
        // Each load callback sets loadStatus first and ends with notifyLoadStatus, so children
        // always see the latest state.
        loadStatus = LoadStatus.LOAD_FINISH
        binding.refreshLayout.finishRefresh(true)
        loadingLayout?.showFinishView()
        loadingLayout?.collapseLoading()
        notifyLoadStatus()
    }

    override fun onLoadError() {
        // The refresh ends as unsuccessful; the toast appears only while the fragment has a
        // context.
        loadStatus = LoadStatus.LOAD_ERROR
        binding.refreshLayout.finishRefresh(false)
        loadingLayout?.collapseLoading()
        context?.let { context ->
            Toast.makeText(
                context, context.resources.getString(StringRes.str_load_error_toast), Toast.LENGTH_SHORT
            ).show()
        }
        notifyLoadStatus()
    }

    override fun onLoadComplete() {
        loadStatus = LoadStatus.LOAD_COMPLETE
        binding.refreshLayout.finishRefresh(true)
        loadingLayout?.collapseLoading()
        notifyLoadStatus()
    }

    override fun onLoading() {
        // Unlike the other states, loading does not touch the refresh layout.
        loadStatus = LoadStatus.LOAD_LOADING
        loadingLayout?.showLoadingView()
        notifyLoadStatus()
    }

    override fun onResume() {
        super.onResume()
        reloadIfError()
    }

    /**
     * Can run from onResume or setUserVisibleHint before onCreateView, so it checks binding first.
     * Only the current page's fragment is asked to reload, and only if the adapter is a
     * FragmentStateAdapter.
     */
    fun reloadIfError() {
        Log.i(tag, "reloadIfError: ")
        if(::binding.isInitialized) {
            val position = binding.pager.getCurrentItem()
            val adapter = binding.pager.getAdapter()
            val fragment = (adapter as? FragmentStateAdapter)
                ?.findFragment(adapter.getItemId(position))

            fragment?.let { frag ->
                when(frag) {
                    is PlayerStateFragment -> frag.reloadIfError()
                    is EpisodePlayerFragment -> frag.reloadIfError(false)
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Every child fragment gets the new hint, not only the player pages.
        for (frag in childFragmentManager.fragments) {
            frag.userVisibleHint = userVisibleHint
        }
        if (isVisibleToUser) {
            reloadIfError()
        }
        Logger.log(tag, "setUserVisibleHint $isVisibleToUser")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ClipsPlayerBinding.inflate(inflater, container, false)
        // The pager stays on an empty adapter until pages is assigned.
        binding.pager.setAdapter(EmptyPagerAdapter(this))
        binding.pager.getRecyclerView().setItemViewCacheSize(1)
        binding.loadingView.apply {
            onLoad = { listener?.loadMore() }
            // The loading view is suppressed while the current page shows a load error, while no
            // data adapter is attached, or in saved-position mode.
            interceptShowLoading = {
                currentFragment?.isLoadError == true ||
                    pager.getAdapter() is EmptyPagerAdapter ||
                    useSavedPosition
            }
            loadingLayout = this
        }
        binding.refreshLayout.apply {
            // Read once when the view is created; later changes to useSavedPosition leave refresh
            // as it was.
            setEnableRefresh(!useSavedPosition)
            setOnRefreshListener { listener?.onRefresh() }
        }
        binding.refreshHeader.setHeadTopPadding(Dimens.dp_94)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        store.clear()
    }

    override fun onStart() {
        super.onStart()
        // The screen stays on only between onStart and onStop.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (pendingReload) {
            resumeNeighbors()
            pendingReload = false
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        pauseNeighbors()
    }

    /**
     * With offset 2 and current page 5, pages 3, 4 and 7 release their player views. Pages 5 and 6
     * are skipped, and so is any index with no EpisodePlayerFragment.
     */
    fun pauseNeighbors() {
        pendingReload = true
        lastPageIndex = pager.getCurrentItem()
        val position = lastPageIndex
        val offset = AdConfigProvider.of(AppModules.of(getApplication())).getOffscreenLimit()
        for (i in (position - offset)..(position + offset)) {
            if (i == position || i == position + 1) {
                continue
            }
            val player = pagerAdapter?.let {
                it.findFragment(it.getItemId(i)) as? EpisodePlayerFragment
            } ?: continue
            player.releasePlayerView()
        }
    }

    /**fragment会从后台回前台等，走onStart**/
    fun resumeNeighbors() {
        // Walks the same window around lastPageIndex and skips the same two pages, so it reloads
        // what pauseNeighbors released as long as the offscreen limit has not changed.
        val position = lastPageIndex
        val offset = AdConfigProvider.of(AppModules.of(getApplication())).getOffscreenLimit()
        for (i in (position - offset)..(position + offset)) {
            if (i == position || i == position + 1) {
                continue
            }
            val player = pagerAdapter?.let {
                it.findFragment(it.getItemId(i)) as? EpisodePlayerFragment
            } ?: continue
            player.reloadPlayer()
        }
    }

    fun selectPosition(position: Int, smooth: Boolean = false) {
        Logger.log(tag, "setSelectPosition $position  $smooth")
        // Positions outside the item range are ignored.
        if (position >= 0 && position < (pages?.count ?: 0)) {
            val alreadyOnTarget = pager.getCurrentItem() == position
            pager.setCurrentItem(position, smooth)
            // When the pager is already on the target, that page is played directly.
            if (alreadyOnTarget) {
                playFragmentAt(position)
            }
        }
    }

    fun dispatchVisibility(isVisible: Boolean) {
        visible = isVisible
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is EpisodePlayerFragment) {
                // Each EpisodePlayerFragment child gets applyMute with the new visibility.
                fragment.applyMute(isVisible)
            }
        }
    }

    /**
     * In saved-position mode this returns the position saved by saveCurrentPosition, not the live
     * pager item.
     */
    val selectedPosition get() = when {
        useSavedPosition -> savedPosition
        else -> pager.getCurrentItem()
    }

    fun saveCurrentPosition() {
        savedPosition = pager.getCurrentItem()
    }

    fun dispatchChildFlag(flag: Boolean) {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is EpisodePlayerFragment) {
                fragment.setActionControllerEnabled(flag)
            }
        }
    }

    fun syncChildrenPosition() {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is EpisodePlayerFragment) {
                fragment.setImmersiveMode(useSavedPosition)
            }
        }
    }

    /**
     * Acts only when a ClipsPagerAdapter is attached. An insert with 10 items and start 7 reports
     * 3 inserted items, 7 to 9; a start outside 0 until count is ignored. Otherwise the pager
     * jumps to start without animation when start is in range, then the whole data set is
     * refreshed.
     */
    fun notifyDataRangeChanged(start: Int, insert: Boolean) {
        pager.let { p ->
            val adapter = p.getAdapter()
            if (adapter !is ClipsPagerAdapter) {
                return
            }
            val count = pages?.count ?: 0
            if (insert) {
                if (start in 0..<count) {
                    adapter.notifyItemRangeInserted(start, count - start)
                }
            } else {
                if (start in 0..<count) {
                    p.setCurrentItem(start, false)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun insertAfterCurrent(sm: ExtraMediaItem) {
        val position = selectedPosition
        val dataSource = pages
        // Works only on a MovieDataSources provider; the new item goes right after the selected
        // position, and the pager moves to it.
        if (dataSource is MovieDataSources && position >= 0 &&
            position <= dataSource.episodes.size) {
            dataSource.episodes.add(position + 1, sm)
            pager.getAdapter()?.notifyItemInserted(position + 1)
            pager.setCurrentItem(position + 1)
        }
    }

    fun notifyLoadStatus() {
        Logger.log(tag, "loadStatus : $loadStatus")
        // Dispatch to all attached player fragments
        if(pager.getAdapter() != null) {
            childFragmentManager.fragments.forEach { fragment ->
                (fragment as? PlayerStateFragment)?.loadState = loadStatus
            }
        }
    }

}
