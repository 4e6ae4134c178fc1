/*
 * Hosts a short-drama player page. It reads a page type and an optional episode from its
 * arguments, connects a child ClipsPlayer found in its layout to a fragment-scoped MovieViewModel,
 * and passes player events on to an optional PageCallbacks listener. Data flows from the view
 * model's dataSources and pushData into the player, while player callbacks drive tracking, closing
 * and the tip. The dataLoaded and dialogShown flags gate a tip that is posted five seconds after
 * the page is resumed, visible and loaded; any nonzero playback state or view destruction cancels
 * it. setListener must run before onCreateView for the listener to affect player visibility and
 * the height callback.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalvenix.movie.ui.activity.MovieActivity
import com.dalvenix.movie.ui.bean.EpisodeBean
import com.dalvenix.movie.ui.player.ClipsPlayer

/**
 * 短剧播放页面.
 */
class ContentMovieFragment : BaseFragment(),
    FragmentCallbacks, PlayerListener,
    FragmentContract {

    companion object {

        /**
         * 创建 fragment 实体.
         *
         * @param type 页面类型.
         * @param movie 播放项.
         * @return fragment 实体.
         */
        fun newInstance(
            type: Int = 1,
            movie: EpisodeBean? = null
        ): ContentMovieFragment {
            // The type and episode are stored in arguments under "type" and "EpisodeId"; onCreate
            // and onCreateView read back these exact keys.
            val contentFragment = ContentMovieFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putParcelable("EpisodeId", movie)
            contentFragment.arguments = bundle
            return contentFragment
        }

        const val logTag = "ContentMovieFragment"
    }

    private lateinit var binding: MovieFragmentBinding
    private var listener: PageCallbacks? = null
    var player: ClipsPlayer? = null
        private set

    //是否已经加载过数据.
    private var dataLoaded = false

    //是否已经展示过提示.
    private var dialogShown = false

    //页面类型.
    private var type = 1

    //待跳转的集索引.
    private var pendingIndex = -1
    /**
     * Posted with a 5000 ms delay by maybeShowDialog; when it runs it shows the tip, and
     * onPlaybackState and onDestroyView remove it.
     */
    private val hideTipTask = Runnable { showTipIfVisible() }
    private lateinit var viewModel: MovieViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        bundle?.apply {
            // Falls back to 1 when the argument is missing, matching newInstance's default; types
            // 1 and 0 choose different tip text and back behaviour.
            type = getInt("type", 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 初始化 dataBinding.
        binding = MovieFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        // Scoped to this fragment, so the view model survives view recreation but not the fragment
        // itself.
        viewModel = ViewModelProvider(this)[MovieViewModel::class.java]
        viewModel?.setType(type)
        val bundle = arguments
        val episode = bundle?.getParcelable<EpisodeBean>(
            "EpisodeId"
        )

        // The anchor is null when no episode was passed; only a non-null anchor marks the first
        // load, sets defaultPosition and shows the tip view.
        viewModel.anchor = episode?.let(MediaItemMapper::fromEpisode)
        viewModel?.let {
            if (it.anchor != null) {
                it.markFirstLoad(true)
                // A null optionalSize starts playback at position 0.
                it.defaultPosition = it.anchor!!.optionalSize ?: 0
                binding!!.tip.visibility = View.VISIBLE
            }
        }
        // 添加播放器.
        val fragment = childFragmentManager.findFragmentById(
            R.id.episodes_player
        )
        // Requires the child fragment at episodes_player to be a ClipsPlayer; the cast throws
        // otherwise.
        player = fragment as ClipsPlayer
        // False for type 1, so there the left header action opens the full movie while back and
        // tip clicks do nothing; true for every other type.
        player!!.useSavedPosition = (type != 1)
        // 设置播放器状态监听器.
        player!!.listener = this
        // 设置播放器可见性.
        player!!.setUserVisibleHint(userVisibleHint)
        // 设置播放器可见性.
        player!!.visible = if (listener != null) listener!!.isCompact else false
        val heightProvider = listener?.heightProvider
        if (heightProvider != null) {
            player!!.positionCallback = heightProvider
        } else {
            // Fallback offset is dp_98 in pixels, or 0 once no context is attached.
            player!!.positionCallback = {
                context?.resources?.getDimensionPixelSize(R.dimen.dp_98) ?: 0
            }
        }
        //观察数据变化.
        viewModel.dataSources.observe(viewLifecycleOwner) {
            onDataChange(it)
        }
        viewModel.pushData.observe(viewLifecycleOwner) {
            onPushDataChange(it)
        }
        viewModel.attach(this)
        bindListeners()
        return binding!!.root
    }


    /**
     * 绑定按钮的点击监听器.
     */
    private fun bindListeners() {
        // 点击提示框，触发回退逻辑.
        binding!!.tip.setOnClickListener { handleBackPress() }
        // 点击头部右侧区域，触发回退逻辑.
        binding!!.header.rightAction = { handleBackPress() }
        // 点击头部左侧区域，打开完整短剧.
        binding!!.header.leftAction = {
            if (type == 1 && player != null && !player!!.useSavedPosition) {
                openCurrentMovie(true)
            }
        }
        // 设置头部是否拦截触摸事件.
        binding!!.header.interceptTouchEvent = type != 1
        // 根据 pendingIndex 重置选中集位置.
        selectEpisode(pendingIndex)
    }

    override fun onDestroyView() {
        // Keeps the pending tip from running after the view is gone.
        binding!!.root.removeCallbacks(hideTipTask)
        super.onDestroyView()
    }

    override fun onPause() {
        Logger.debug(logTag, "onPause")
        super.onPause()
    }

    override fun onResume() {
        Logger.debug(logTag, "onResume")
        super.onResume()
        maybeShowDialog()
    }

    /**
     * 满足条件时延迟 5 秒展示提示.
     */
    private fun maybeShowDialog() {
        if (!isResumed){
            return
        }
        if (!userVisibleHint){
            return
        }
        // This method is called from onResume, setUserVisibleHint, onPlayerInfo and onDataChange,
        // so whichever of these conditions becomes true last is the one that posts the tip.
        if (viewModel.dataSources.value == null
            || dialogShown
            || !dataLoaded
        ) {
            return
        }
        Logger.debug(logTag, "initDialog")
        binding!!.root.postDelayed(hideTipTask, 5000)
        // Set when the tip is posted, so it is scheduled at most once per fragment instance, even
        // if it is later cancelled.
        dialogShown = true
    }


    /**
     * 触发回退逻辑.
     */
    private fun handleBackPress() {
        if (type == 1) {
            if (player != null && player!!.useSavedPosition) {
                openCurrentMovie(false)
            }
        } else {
            activity?.finish()
        }
    }

    override fun releasePlayer() {
        if (player != null) {
            player!!.stopCurrentVideo()
        }
    }

    /**
     * Stops the video and then notifies onClose, the same as a pause.
     */
    override fun onPlayerStop() {
        if (player != null) {
            player!!.stopCurrentVideo()
        }
        listener?.onClose?.invoke()
    }

    override fun onPlayerPause() {
        if (player != null) {
            player!!.stopCurrentVideo()
        }
        listener?.onClose?.invoke()
    }

    override fun onPlayerIdle() {
    }

    override fun onPlayerError() {
        if (player != null) {
            // Asks the player to reload after an error before closing.
            player!!.reloadIfError()
        }
        listener?.onClose?.invoke()
    }

    override fun onPlayerInfo(
        data: Map<String, Any>,
        isNewVideo: Boolean
    ) {
        // The first player info event marks data as loaded, which is the last gate for the tip.
        if (!dataLoaded) {
            dataLoaded = true
            maybeShowDialog()
        }
        // Only a new video is reported to the tracker.
        if (isNewVideo) {
            listener?.tracker?.trackInfo(data)
        }
    }

    override fun onPlayerNext(data: Map<String, Any>) {
        // On the last page, moves the selection forward by one (for example 3 becomes 4) with the
        // flag true; otherwise it replays the fragment at the current selection.
        if (viewModel.isLastPage) {
            if (player != null) {
                player!!.selectPosition(
                    player!!.selectedPosition + 1,
                    true
                )
            }
        } else {
            if (player != null) {
                player!!.playFragmentAt(player!!.selectedPosition)
            }
        }
        listener?.tracker?.trackNext(data)
    }

    override fun requestEpisodes() {
        viewModel.requestEpisodes()
    }

    // 上报播放状态；状态非 0 时取消待展示的提示.
    override fun onPlaybackState(state: Int) {
        listener?.tracker?.trackState(
            state,
            ArrayMap()
        )

        // State 0 leaves a pending tip in place; any other state cancels it.
        if (state != 0) {
            binding!!.root.removeCallbacks(hideTipTask)
        }
    }

    override fun loadData() {
        viewModel.reload()
    }

    /**
     * 选中指定位置.
     *
     * @param index 选中集索引.
     */
    fun selectEpisode(index: Int) {
        pendingIndex = index
        // An index of zero or less is only stored. A positive index is applied once the view model
        // exists, and pendingIndex is reset to 0. For example, selectEpisode(3) called before
        // onCreateView stores 3, and bindListeners later applies it.
        if (index > 0 && ::viewModel.isInitialized) {
            viewModel.selectEpisodeIndex(index)
            pendingIndex = 0
        }
    }

    /**
     * 默认不需要内部自动连续播放.
     */
    override val isAutoPlayDisabled: Boolean
        get() = false

    override fun asFragment(): Fragment = this

    override fun refresh() {
        viewModel.reload()
    }

    override val hasMoreEpisodes: Boolean
        get() = !viewModel.isLastPage
    private fun showTipDropdown(data: String) {
        Logger.debug(logTag, "showDialog")
        val targetPlayer: ClipsPlayer = player ?: return
        val ctx: Context = context ?: return
        val store = PreferenceStore.get(AppContext.get())
        // The flag is keyed by the tip text and is written and flushed before showing, so each
        // distinct text appears only once across launches.
        if (store.readFlag(data) == true) return

        val writer: PreferenceWriter = PreferenceStore.get(
            AppContext.get()
        )
        writer.writeFlag(data, true)
        writer.flush()
        // With a pager height of 1000 px, tipHeight is 300. For type 0 offsetY is -300 minus dp_98
        // minus dp_160 in pixels; other types leave out dp_98.
        val tipHeight = (targetPlayer.pager.height * 0.3f).toInt()
        val offsetY =
            -tipHeight - (if (type == 0) ctx.resources.getDimensionPixelOffset(
                R.dimen.dp_98
            ) else 0) - ctx.resources.getDimensionPixelSize(
                R.dimen.dp_160
            )
        val popupWindow = TipPopup(ctx, targetPlayer.pager.width, tipHeight)
        popupWindow.showAsDropDown(
            targetPlayer.pager,
            0,
            offsetY,
            Gravity.BOTTOM
        )
    }

    /** 在页面可见时展示对应位置的提示文案.  */
    private fun showTipIfVisible() {
        if (!isResumed) return
        if (!userVisibleHint) return
        if (context == null) return
        // Types other than 0 and 1 show no tip.
        if (type == 1) {
            showTipDropdown(TipTexts.bottomTip())
        } else if (type == 0) {
            showTipDropdown(TipTexts.topTip())
        }
    }

    /**
     * 将传入的 movieInfo 插入到当前播放之后.
     */
    private fun onPushDataChange(movieInfo: IMovieInfo) {
        if (player != null) {
            player!!.insertAfterCurrent(movieInfo)
        }
    }

    fun setListener(listener: PageCallbacks?) {
        this.listener = listener
    }

    /**
     * 打开完整短剧.
     *
     * @param isTip 为 true 时才打开.
     */
    private fun openCurrentMovie(isTip: Boolean) {
        // Passing false does nothing, so the calls from handleBackPress and onBackPressed open
        // nothing.
        if (isTip) {
            val ctx = context ?: return
            val dataSources = viewModel.dataSources.value
            if (dataSources != null) {
                // Uses position 0 when there is no player. An item is used directly as IMovieInfo
                // or converted from an Episode; any other item is skipped.
                val selected = if (player != null) player!!.selectedPosition else 0
                val selectedEpisode: IMovieInfo? =
                    when (val item = getItemAt(dataSources.episodes, selected)) {
                        is IMovieInfo -> item
                        is Episode -> item.movie()
                        else -> null
                    }
                if (selectedEpisode != null) {
                    MovieActivity.start(ctx, MediaItemMapper.toEpisode(selectedEpisode), false)
                    listener?.onMovieSelected?.invoke(selectedEpisode.id)
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns false only for type 1 when the player uses saved positions; every other case
        // returns true.
        if (type == 1) {
            if (player != null && player!!.useSavedPosition) {
                openCurrentMovie(false)
                return false
            }
        }
        return true
    }

    /**
     * 应用新的数据源.
     *
     * @param br 数据源.
     */
    private fun onDataChange(br: MovieDataSources) {
        // If the same data sources are set again, only the changed range is notified; new data
        // sources also check the tip, replace the pages and jump to defaultPosition.
        if (player?.pages == br) {
            player?.notifyDataRangeChanged(br.defaultPosition, br.isLoading)
        } else {
            maybeShowDialog()
            player?.pages = br
            player?.selectPosition(br.defaultPosition)
        }
    }

    override fun updateCoverState(z: Boolean) {
        viewModel.dataSources.value?.apply {
            // Clears isDefaultSet on the current data before forwarding the flag to the player's
            // children.
            isDefaultSet = false
        }
        player?.dispatchChildFlag(z)
    }

    /**
     * 设置播放器播放状态.
     *
     * @param paused 是否暂停.
     */
    fun setPlayerPaused(paused: Boolean) {
        player?.dispatchVisibility(paused)
    }

    override fun seekForEpisode(
        episodeId: Int,
        positionUs: Int
    ) {
        viewModel.dataSources.value?.let { br ->
            br.anchor?.let { ep ->
                if (ep.id == episodeId) {
                    player?.selectPosition(positionUs)
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Forwarded only once the view exists; before that, onCreateView passes the current hint
        // to the player.
        if (view != null) {
            if (player != null) {
                player!!.setUserVisibleHint(isVisibleToUser)
            }
        }
        if (isVisibleToUser) {
            maybeShowDialog()
        }
        Logger.debug(
            logTag,
            "setUserVisibleHint $isVisibleToUser"
        )
    }

    /** 将触摸事件分发给头部容器.  */
    fun dispatchTouch(event: MotionEvent) {
        // Touch events that arrive before onCreateView are ignored.
        if (::binding.isInitialized) {
            binding.header.dispatchTouchEvent(event)
        }
    }

    /**
     * 用户点击选集面板的某一集.
     *
     * @param index 集索引.
     */
    override fun onEpisodeClick(index: Int) {
        val semantic = viewModel.anchor
        if (semantic != null) {
            val record = PlayRecord(semantic.id, index)
            // If no anchor exists, or the lookup succeeds, the index is selected directly.
            // Otherwise a picker dialog opens, its choice goes through seekForEpisode, and the
            // method returns without selecting.
            val out = MovieStore.get(AppContext.get()).contains(record)
            if (!out.isSuccess) {
                context?.let { ctx ->
                    EpisodePickerDialog(
                        ctx, semantic
                    ) { episodeId: Int, positionUs: Int ->
                        seekForEpisode(episodeId, positionUs)
                    }.show()
                }
                return
            }
        }
        player?.selectPosition(index)
    }
}
