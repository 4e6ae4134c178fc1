/*
 * Hosts one episode's video inside a parent ClipsPlayer fragment. It fetches its player from the
 * parent's store by the "index" argument, attaches an externally supplied PlayerView, and wires
 * MovieController and ActionController to the episode, the player and the lock check. playVideo
 * decides whether playback can start now; when it cannot (hidden, locked, cover animation
 * running), it sets pendingPlay, which onResume and setUserVisibleHint later consume through
 * playIfReady. PlayerStateListener stores each TaskResult in playerState, switches the loading and
 * error overlays and reports to movieControllerProxy. In immersive mode a Lottie cover plays and
 * then collapses before playback; a view tag on the cover layout marks that animation as running
 * for playVideo and showLoadError.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.collection.ArrayMap
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.dalvenix.movie.ui.player.ClipsPlayer
import com.dalvenix.movie.ui.view.ActionController
import com.dalvenix.movie.ui.view.MovieController
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Instances should come from newInstance so the index argument exists; without it getPlayer
 * returns null and every player call is skipped.
 */
class EpisodePlayerFragment : Fragment() {
    private val logTag = "ClipPlayer"

    /**
     * Position of this page's player in the parent's store; onCreate reads it from arguments, or
     * from saved state when arguments are null.
     */
    private var argIndex: Int? = null

    private var rootView: View? = null

    // 当前播放的
    open var episode: ModuleDescriptor? = null
        set(episode) {
            field = episode
            bindControllers()
        }

    /**
     * Together with displayIndex it forms the lock key in isEpisodeLocked and feeds the title
     * texts; if either is null the episode counts as unlocked.
     */
    private var anchor: MediaItem? = null

    private var displayIndex: Int? = null
    /**
     * Supplied through setPlayerView and added to the layout only if set before onCreateView runs.
     */
    private var playerView: PlayerView? = null
    private var movieControllerProxy: MovieControllerProxy? = null
    private var movieController: MovieController? = null
    private var actionController: ActionController? = null
    private var barHeightProvider: (() -> Int)? = null
    private var dialog: UnlockDialog? = null
    /**
     * Last result of showUnlockDialogIfLocked; only written and read there.
     */
    private var lockedState: Boolean? = null

    private var onPlayingCallback: (() -> Unit)? = null

    private var onReloadCallback: (() -> Unit)? = null

    // false 黑色 true 透明
    private var transparentLoading: Boolean = false

    /**
     * Last state delivered by PlayerStateListener; a Failure value blocks showLoading and makes
     * bindControllers and reloadIfError treat the page as failed.
     */
    private var playerState: TaskResult? = null

    /**
     * Cleared once the immersive cover animation starts, so it plays at most once per resume;
     * onResume sets it back to true.
     */
    private var playAnimationEnabled = true
    /**
     * Passed to movieControllerProxy.onPlay on the next playing state and then cleared; pausing or
     * hiding the page sets it again, so the first play after returning is flagged.
     */
    private var needsRestore = true
    /**
     * Desired mute flag, applied to the player each time playVideo starts playback.
     */
    private var muted = false

    fun setMuted(enabled: Boolean) {
        muted = enabled
    }

    fun isStartMuted(): Boolean {
        return muted
    }

    companion object {
        /**
         * Stores the index in arguments so it survives recreation; onSaveInstanceState also copies
         * it into the saved state.
         */
        fun newInstance(argIndex: Int): EpisodePlayerFragment {
            val fragment = EpisodePlayerFragment()
            val args = bundleOf("index" to argIndex)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set whenever playback is wanted but cannot start now (hidden, locked, cover animation
     * running, paused for background); playIfReady and the onResume animation callback start it
     * later, and a successful play clears it.
     */
    var pendingPlay: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist, getInt returns 0 for a missing key, so the saved state is
        // consulted only if arguments are null.
        argIndex = arguments?.getInt("index") ?: savedInstanceState?.getInt("index")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.movie_page_episodeplayer, container, false)
        val layout = root as ViewGroup
        // The player view goes in at child index 0 at full size, so the layout's own children draw
        // over it.
        playerView?.let {
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            layout.addView(it as View, 0, layoutParams)
        }

        rootView = layout

        // Controllers can only be found now that rootView exists; earlier calls from the episode
        // setter found nothing.
        bindControllers()
        // Shows the cover and title texts when anchor is set and the episode is unlocked.
        updateEpisodeInfo(true)

        return layout
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the progress sync task that runs syncPlaybackProgress.
        session.cancel()
    }

    override fun onPause() {
        super.onPause()

        Logger.debug(logTag, "onPause ")
        // pauseForBackground also sets pendingPlay, so onResume can restart playback through
        // playIfReady.
        pauseForBackground()
        actionController?.hideImmediately()

        dialog?.dismiss()

        // Removes the delayed sync posted on the playing state so it does not run while paused.
        view?.removeCallbacks(syncRunnable)

        needsRestore = true
    }

    override fun onResume() {
        super.onResume()

        Logger.debug(logTag, "onResume ")
        playAnimationEnabled = true
        playIfReady()
        actionController?.scheduleAutoHide()
        // Outside immersive mode the cover is hidden on every resume.
        if (!immersiveMode) {
            updateEpisodeInfo(false)
        }

        Logger.debug(logTag, "onResume: loading $isLoading ${isVisibleToUser()}  ${isEpisodeLocked()}")
        // If the loading overlay is still up when the page returns visible and unlocked, the cover
        // animation runs, and playback starts at its end only if still pending and visible.
        if (isLoading && isVisibleToUser() && !isEpisodeLocked()) {
            Logger.debug(logTag, "onResume: playAnimation")
            playWithAnimation {
                Logger.debug(logTag, "onResume: playAnimation end")
                if (pendingPlay &&  isVisibleToUser()) {
                    playVideo()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Copies the index so onCreate can recover it if arguments are missing.
        arguments?.apply {
            outState.putInt("index", getInt("index"))
        }
    }

    /**
     * Becoming visible resumes a pending play; becoming hidden pauses, sets pendingPlay and marks
     * the next play as a restore.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger.debug(logTag, "setUserVisibleHint $isVisibleToUser")

        if (isVisibleToUser) {
            playIfReady()
        } else {
            needsRestore = true
            pauseForBackground()
        }
    }

    /**
     * Task from DelayUtils.scheduleOnMain that runs syncPlaybackProgress, built on first use with
     * the configured playback delay; pausePlayback pauses it, the playing state unpauses it and
     * onDestroy cancels it.
     */
    private val session by lazy {
        DelayUtils.scheduleOnMain(
            AdConfigProvider.get(AppServices.of(getApplication())).playbackDelay,
            AdConfigProvider.get(AppServices.of(getApplication())).playbackDelay,
            action = { syncPlaybackProgress() }
        )
    }

    /**
     * Looks the player up on every call rather than caching it, so each call sees the store's
     * current item; returns null if the index is missing or the parent is not a ClipsPlayer.
     */
    private fun getPlayer(): VideoPlayer? {
        val index = argIndex ?: return null
        return (parentFragment as? ClipsPlayer)?.store?.getItem(index)
    }

    // 延迟同步播放进度
    private val syncRunnable = Runnable {
        syncPlaybackProgress()
    }

    // 同步播放进度
    private fun syncPlaybackProgress() {
        // Only Episode values in immersive mode are saved, and only while the player reports
        // playing.
        val episode = episode ?: return
        if (episode is Episode && immersiveMode) {
            val player = getPlayer()
            if (player?.mediaControl?.isPlaying == true) {
                val position = getPlayer()?.mediaControl?.currentPosition ?: 0

                Logger.debug(logTag, "syncView: $episode $immersiveMode $position")
                // Positions under 3 s are not saved: 2 500 ms returns here, while the first sync
                // at 3 100 ms after the playing state passes.
                if (position < 3_000) return

                // The position in milliseconds becomes a Duration, is written to the progress
                // store and is saved against this episode through the movie feature.
                val timeSpan = position.toDuration(DurationUnit.MILLISECONDS)
                ProgressStoreFactory.create(
                    EpisodeRepository.of(getApplication())
                )!!.progress().update(timeSpan)
                (FeatureRegistry.get(getApplication()).findFeature(FeatureKeys.movie())!! as IFeatureMovie)
                    .saveEpisodeProgress(episode, timeSpan)
            }
        }
    }

    private val stateListener = PlayerStateListener()

    private val progressListener = PlayerProgressListener()

    /**
     * Hooks this fragment's listeners to the current player and attaches playerView, which must
     * already be set; with no player nothing happens.
     */
    private fun bindPlayer() {
        getPlayer()?.apply {
            setStateListener(stateListener)
            setProgressListener(progressListener)
            attachView(playerView!!)
        }
    }

    /**
     * Runs on view creation, episode change and immersive change. Each run re-finds the
     * controllers in rootView, pushes episode, mode, player and callbacks into them, adjusts the
     * player view's bottom margin and reshows the error if the last state failed.
     */
    private fun bindControllers() {
        movieController =
            rootView?.findViewById<MovieController>(R.id.movie_controller)?.apply {
                // The title is set even when episode is null.
                showEpisodeTitle(anchor, displayIndex)
            }
        actionController = rootView?.findViewById(R.id.action_controller)

        episode?.let { episode ->
            movieController?.apply {
                setEpisodeBean(episode)
                setImmersiveMode(immersiveMode)
                // Hands over the current player's media control, which may be null before the
                // player exists.
                setMediaPlayer(getPlayer()?.mediaControl)
                movieControllerProxy = this@EpisodePlayerFragment.movieControllerProxy
                getBarHeight = barHeightProvider
                // Lock checks from the controller come back here, so a locked episode opens the
                // unlock dialog.
                setLocked { showUnlockDialogIfLocked() }
                checkLocked = { isEpisodeLocked() }
            }

            actionController?.apply {
                setEpisodeBean(episode)
                this.immersiveMode = this@EpisodePlayerFragment.immersiveMode
                this.movieControllerProxy = this@EpisodePlayerFragment.movieControllerProxy
            }
        }

        (playerView as View?)?.apply {
            val params = layoutParams
            if (params != null) {
                if (params is ViewGroup.MarginLayoutParams) {
                    if (immersiveMode) {
                        // 强制指定一个边距
                        params.bottomMargin = barHeightProvider?.invoke() ?: context.resources.getDimensionPixelSize(
                            DimenRes.dp_98
                        )
                    } else {
                        params.bottomMargin = 0
                    }
                }
                layoutParams = params
            }
        }

        // After view recreation, a stored failure is shown again.
        if (playerState is TaskResult.Failure) {
            showLoadError()
        }
    }

    private var immersiveMode: Boolean = false

    /**
     * Rebinds controllers so mode and margin follow the new value; leaving immersive mode hides
     * the cover, and the player view's gravity becomes bottom-centre in immersive mode and centre
     * otherwise.
     */
    fun setImmersiveMode(value: Boolean) {
        immersiveMode = value
        bindControllers()
        if (!value) {
            updateEpisodeInfo(false)
        }

        (playerView)?.setGravity(if (value) Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL else Gravity.CENTER)
    }

    /**
     * Visible means resumed (the parent's state if there is a parent, else this fragment's) and
     * the user-visible hint is true.
     */
    private fun isVisibleToUser(): Boolean {
        val isVisibleToUser = parentFragment?.isResumed ?: isResumed
        val isUserVisibleConcrete = isVisibleToUser && userVisibleHint
        return isUserVisibleConcrete
    }

    /**
     * Returns whether the episode is locked; when locked, with a context and no dialog already
     * showing, opens an UnlockDialog whose result goes to movieControllerProxy.onUnlock.
     */
    private fun showUnlockDialogIfLocked(): Boolean {
        // 是否Episode锁定
        lockedState = isEpisodeLocked()
        if (lockedState!!) {
            // 显示弹框
            if (dialog?.isShowing != true) {
                context?.let {
                    dialog = UnlockDialog(it, episode) { f, loc ->
                        movieControllerProxy?.onUnlock(f, loc)
                    }.apply {
                        show()
                    }
                }
            }
        }

        return lockedState!!
    }

    /**
     * Both flags read view visibility, so they are false before the view exists.
     */
    val isLoadError: Boolean get() = rootView?.findViewById<View>(R.id.load_error)?.isVisible == true
    private val isLoading: Boolean get() = rootView?.findViewById<View>(R.id.loading)?.isVisible == true

    /**
     * Requires a non-null episode; sets its video URL on the current player and starts loading.
     */
    open fun loadVideo() {
        val episode = episode!!
        val url = episode.video().videoUrl
        Logger.info("开始加载: ${this.episode} -> $url")
        getPlayer()?.setUrl(url)
        getPlayer()?.load()
    }

    /**
     * The loading overlay is shown before the episode is cleared; showLoading does nothing while
     * the last state is a failure.
     */
    fun resetEpisode() {
        showLoading()
        episode = null
    }

    /**
     * Stores the flag and applies it to the player at once; playVideo reapplies it before each
     * play.
     */
    fun applyMute(enabled: Boolean) {
        muted = enabled
        if (enabled) {
            getPlayer()?.mute()
        } else {
            getPlayer()?.unmute()
        }
    }

    /**
     * Also pauses the progress sync task.
     */
    open fun pausePlayback() {
        getPlayer()?.pause()
        session.setPaused(true)
    }

    /**
     * Marks pendingPlay so the next resume or visibility gain restarts playback.
     */
    fun pauseForBackground() {
        pausePlayback()
        pendingPlay = true
    }

    /**
     * Steps, in order: defer while the cover animation runs; hide the play button; defer if not
     * visible; if locked, pause, show the controller, hide the cover and defer; otherwise show
     * loading, play after the cover animation or at once, and start progress updates.
     */
    open fun playVideo() {
        Logger.debug(logTag, "play:")

        // The tag is set in playWithAnimation and cleared when the collapse ends, so non-null
        // means a cover animation is running.
        val coverLayout = rootView?.findViewById<View>(R.id.play_animation_layout)
        val animatorStarted = coverLayout?.getTag(R.id.view_default_animation)

        if (animatorStarted != null) {
            // 动画已经开始，延迟等待执行 playVideo
            pendingPlay = true
            return
        }

        movieController?.hidePlayView()

        if (isVisibleToUser()) {
            if (showUnlockDialogIfLocked()) {
                // 锁定了
                getPlayer()?.pause()
                movieController?.show()
                updateEpisodeInfo(false)
                pendingPlay = true
            } else {
                // The black overlay is skipped in transparent mode and in a failed state, so an
                // error screen is not covered.
                if (!transparentLoading && playerState !is TaskResult.Failure) {
                    showLoading()
                }

                if (playAnimationEnabled) {
                    playWithAnimation {
                        Logger.debug(logTag, "play: player animation")
                        // Visibility is checked again because the page may have been hidden during
                        // the animation; if so, play is skipped and pendingPlay is left as it is.
                        if (isVisibleToUser()) {
                            Logger.debug(logTag, "play: player animation $episode")
                            applyMute(muted)
                            getPlayer()?.play()
                            this.pendingPlay = false
                        }
                    }
                } else {
                    Logger.debug(logTag, "play: player")
                    applyMute(muted)
                    getPlayer()?.play()
                    this.pendingPlay = false
                }

                // Starts progress updates right away, even when play itself waits for the
                // animation.
                movieController?.startProgressUpdate()
            }
        } else {
            pendingPlay = true
            Logger.debug(logTag, "play: player is not resumed ${isResumed}  ${userVisibleHint}")
        }
    }


    /**
     * In immersive mode, shows the cover, tags it as animating and plays the Lottie animation;
     * CoverAnimatorListener then collapses the card and runs callback. Outside immersive mode,
     * callback runs at once. A visible error is first made INVISIBLE so restoreErrorVisibility can
     * bring it back.
     */
    private fun playWithAnimation(callback: () -> Unit) {
        hideLoadErrorIfShown()
        if (immersiveMode) {
            // Blocks another cover animation until onResume resets the flag.
            playAnimationEnabled = false
            (rootView?.findViewById<View>(R.id.play_animation) as LottieAnimationView?)?.run {
                // The cover container is the Lottie view's grandparent; CoverAnimatorListener
                // casts this same view to CardView.
                val coverLayout = parent.parent as View
                coverLayout.isVisible = true
                addAnimatorListener(CoverAnimatorListener(this, callback, this@EpisodePlayerFragment))
                coverLayout.setTag(R.id.view_default_animation, this@EpisodePlayerFragment)
                playAnimation()
            }
        } else {
            callback.invoke()
        }
    }

    fun cancelPlayAnimation() {
        (rootView?.findViewById<View>(R.id.play_animation) as LottieAnimationView?)?.cancelAnimation()
    }

    /**
     * Locked when the repository record for (anchor id, displayIndex) is not unlocked; without an
     * anchor or index it returns false, so playback is not blocked then.
     */
    fun isEpisodeLocked(): Boolean {
        val anchor = anchor
        val index = displayIndex
        if (anchor != null && index != null) {
            return !EpisodeRepository.of(getApplication())
                .getRecord(EpisodeLockKey(anchor.id, index)).isUnlocked()
        }
        return false
    }

    /**
     * Attaches listeners and view to the prepared player, then notifies the host through the
     * reload callback.
     */
    open fun onPlayerPrepared() {
        bindPlayer()
        onReloadCallback?.invoke()
    }

    open fun releasePlayerView() {
        playerView?.releasePlayer()
    }

    /**
     * Without an episode does nothing; otherwise gives the controller the current player, sets the
     * episode URL, reattaches listeners and view, and loads again.
     */
    open fun reloadPlayer() {
        if (episode == null) {
            return
        } else {
            movieController?.setMediaPlayer(getPlayer()?.mediaControl)
            getPlayer()?.run {
                setUrl(episode!!.video().videoUrl)
            }

            bindPlayer()
            getPlayer()?.load()
        }
    }

    /**
     * Undoes the INVISIBLE set by hideLoadErrorIfShown or by showLoadError during the cover
     * animation; a GONE error stays gone.
     */
    fun restoreErrorVisibility() {
        (rootView?.findViewById<View>(R.id.load_error) ?: return).apply {
            if (this.visibility == View.INVISIBLE) {
                this.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Skipped while the last state is a failure so the error view stays up; otherwise hides the
     * play button and bar, shows loading on a transparent or black background, and removes the
     * error view.
     */
    fun showLoading() {
        if (playerState is TaskResult.Failure) return
        movieController?.hidePlayView()
        actionController?.hideBar()
        rootView?.findViewById<View>(R.id.loading)?.apply {
            visibility = View.VISIBLE
            if (transparentLoading) {
                setBackgroundResource(R.color.transparent)
            } else {
                setBackgroundResource(R.color.black)
            }
        }

        rootView?.findViewById<View>(R.id.load_error)?.apply {
            visibility = View.GONE
        }
    }

    fun hideLoading() {
        rootView?.findViewById<View>(R.id.loading)?.apply {
            visibility = View.GONE
        }

        rootView?.findViewById<View>(R.id.load_error)?.apply {
            visibility = View.GONE
        }
    }

    /**
     * While the cover animation is tagged as running, the error is made INVISIBLE so it reappears
     * after the collapse; otherwise a GONE error becomes VISIBLE. The retry text calls
     * reloadIfError(true), and retry=true also requests playback.
     */
    fun showLoadError(retry: Boolean = false) {
        rootView?.findViewById<View>(R.id.load_error)?.apply {
            if (rootView?.findViewById<View>(R.id.play_animation_layout)?.getTag(R.id.view_default_animation) != null) {
                visibility = View.INVISIBLE
            } else if (visibility == View.GONE) {
                visibility = View.VISIBLE
            }
        }

        rootView?.findViewById<View>(R.id.loading)?.isVisible = false
        rootView?.findViewById<View>(R.id.retry_text)?.setOnClickListener {
            reloadIfError(true)
        }

        if (retry) {
            playVideo()
        }
    }

    /**
     * retry=true always acts: with no episode, no player or an empty URL the host reloads through
     * onReloadCallback (clearing the episode when one was set); otherwise the player retries.
     * retry=false acts only while the error view is visible.
     */
    fun reloadIfError(retry: Boolean) {
        Log.i(logTag, "reloadIfError: $retry")
        if (retry) {
            if (episode == null) {
                onReloadCallback?.invoke()
            } else {
                val player = getPlayer()
                val url = player?.url
                if (player == null || url == null || url.toString().isEmpty()) {
                    episode = null
                    onReloadCallback?.invoke()
                } else {
                    getPlayer()?.retry()
                }
            }
        } else {
            if (isLoadError) {
                if (episode == null) {
                    onReloadCallback?.invoke()
                } else if (playerState is TaskResult.Failure) {
                    getPlayer()?.retry()
                }
            }
        }
    }

    /**
     * Stops rather than pauses the player, and only while this page is visible.
     */
    fun pausePlayer() {
        if (isVisibleToUser()) {
            getPlayer()?.stop()
        }
    }

    /**
     * Uses this fragment's own isResumed, not the parent's as isVisibleToUser does.
     */
    private fun playIfReady() {
        if (isResumed && userVisibleHint && pendingPlay) {
            playVideo()
        }
    }

    fun setAnchor(anchor: MediaItem?) {
        Logger.debug(logTag, "set anchor $anchor")
        this.anchor = anchor
    }

    /**
     * Immersive mode only; hides the error without changing layout so restoreErrorVisibility can
     * show it again.
     */
    private fun hideLoadErrorIfShown() {
        if (immersiveMode) {
            (rootView?.findViewById<View>(R.id.load_error) ?: return).apply {
                if (this.visibility == View.VISIBLE) {
                    this.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Changes only the action controller's flag, not this fragment's immersiveMode.
     */
    fun setActionControllerEnabled(enabled: Boolean) {
        actionController?.immersiveMode = enabled
    }

    fun getActionController(): ActionController? {
        return actionController
    }

    internal fun getMovieController(): MovieController? {
        return movieController
    }

    fun getMovieControllerProxy(): MovieControllerProxy? {
        return movieControllerProxy
    }

    fun setMovieControllerProxy(movieControllerProxy: MovieControllerProxy?) {
        this.movieControllerProxy = movieControllerProxy
    }

    fun getOnPlayingCallback(): (() -> Unit)? {
        return onPlayingCallback
    }

    fun setOnPlayingCallback(onPlayingCallback: (() -> Unit)?) {
        this.onPlayingCallback = onPlayingCallback
    }

    fun setOnReloadCallback(onReloadCallback: (() -> Unit)?) {
        this.onReloadCallback = onReloadCallback
    }

    fun getSyncRunnable(): Runnable {
        return syncRunnable
    }

    fun setTransparentLoading(transparentLoading: Boolean) {
        this.transparentLoading = transparentLoading
    }

    fun getNeedsRestore(): Boolean {
        return needsRestore
    }

    fun setNeedsRestore(needsRestore: Boolean) {
        this.needsRestore = needsRestore
    }

    fun getPlayerView(): PlayerView? {
        return playerView
    }

    fun setPlayerView(playerView: PlayerView?) {
        this.playerView = playerView
    }

    /**
     * Called by the state listener before it branches, so the branch's calls already see the new
     * state.
     */
    fun setPlayerState(playerState: TaskResult?) {
        this.playerState = playerState
    }

    fun setBarHeightProvider(barHeightProvider: (() -> Int)?) {
        this.barHeightProvider = barHeightProvider
    }

    fun setDisplayIndex(displayIndex: Int?) {
        this.displayIndex = displayIndex
    }

    /**
     * Forwards each progress tick to playerView.
     */
    private inner class PlayerProgressListener : ProgressListener {
        override fun onProgressChanged(duration: Int, position: Int) {
            getPlayerView()?.updateProgress(duration, position)
        }
    }

    private inner class PlayerStateListener : StateListener {
        override fun onStateChanged(state: TaskResult) {
            // Every state except Stopped first hides loading and error; Success then shows loading
            // again.
            Logger.debug(logTag, "onStateChange: $state $episode")

            if (state != TaskResult.Stopped) {
                hideLoading()
            }

            setPlayerState(state)

            when (state) {
                // 播放
                TaskResult.Empty -> {
                    Logger.debug(logTag, "playing")

                    // Unpauses progress sync and schedules a first sync 3 100 ms later, past the 3
                    // s minimum in syncPlaybackProgress.
                    session.setPaused(false)
                    view?.postDelayed(syncRunnable, 3_100L)

                    movieController?.updatePlayView()
                    movieController?.hidePlayView()
                    onPlayingCallback?.invoke()
                    actionController?.showBarIfReady()

                    // needsRestore is reported and then cleared, so later play states in the same
                    // visit are not flagged as restores.
                    movieControllerProxy?.onPlay(buildStatParams(), needsRestore)

                    setNeedsRestore(false)
                }
                // 停止播放
                TaskResult.Stopped -> {
                    Logger.debug(logTag, "stop")
                }
                // 播放结束
                TaskResult.Loading -> {
                    Logger.debug(logTag, "end")
                    // Reports play end with the stat params and brings back the controller.
                    movieControllerProxy?.onPlayEnd(buildStatParams())
                    movieController?.show()
                }
                TaskResult.Success -> {
                    // Shows the loading overlay again after the hideLoading above; the state is
                    // already stored, so the failure check there passes.
                    showLoading()
                }
                // 加载视频错误
                is TaskResult.Failure -> {
                    showLoadError()
                }
                TaskResult.Idle -> {
                    // Switches later loading overlays to the transparent background.
                    setTransparentLoading(true)
                }
                else -> {

                }
            }
        }
    }

    /**
     * With show=true and an anchor, reveals the cover only if unlocked and fills the name and
     * index texts; show=false only hides the cover and leaves the texts as they are.
     */
    private fun updateEpisodeInfo(show: Boolean) {
        if (show) {
            val anchor = anchor
            if (anchor != null) {
                if (!isEpisodeLocked()) {
                    rootView?.findViewById<LottieAnimationView>(R.id.play_animation)?.parent?.parent?.let { parent ->
                        if (parent is View) {
                            parent.isVisible = true
                        }
                    }
                }
                rootView?.findViewById<TextView>(R.id.episodes_name)?.apply {
                    text = "《${anchor.name}》"
                }

                rootView?.findViewById<TextView>(R.id.episodes_index)?.apply {
                    text = context.getString(R.string.str_index_episode).format(displayIndex?.increment())
                }
            }
        } else {
            rootView?.findViewById<LottieAnimationView>(R.id.play_animation)?.parent?.parent?.let { parent ->
                if (parent is View) {
                    parent.isVisible = false
                }
            }
        }
    }

    /**
     * A MediaItem episode reports its own id with index -1, an Episode its movie's id and its
     * episode index; other types or null give an empty map.
     */
    private fun buildStatParams(): Map<String, Any> {
        return ArrayMap<String, Any>().apply {
            episode?.let {
                when (it) {
                    is MediaItem -> {
                        put("movie_id", it.id)
                        put("index", -1)
                    }

                    is Episode -> {
                        put("movie_id", it.movie().id)
                        put("index", it.episodeIndex())
                    }
                }
            }
        }
    }

    /**
     * When the Lottie cover finishes, removes its listeners so it fires once, then shrinks the
     * card from its height to 0 over 150 ms and hands off to CollapseAnimatorListener.
     */
    private class CoverAnimatorListener(
        private val coverAnimatorView: LottieAnimationView,
        private val callback: () -> Unit,
        private val playerFragment: EpisodePlayerFragment,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            coverAnimatorView.removeAllAnimatorListeners()
            val card = coverAnimatorView.parent.parent as CardView
            ObjectAnimator.ofInt(card!!.height, 0).apply {
                addUpdateListener { updateCardSize(card, it) }
                addListener(CollapseAnimatorListener(card, callback, playerFragment))
                duration = 150
                start()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        companion object {
            /**
             * Applies the animated value as both width and height with a large corner radius, so a
             * card 1 200 px high shrinks as a rounded square from 1 200 to 0; reassigning
             * layoutParams requests the new layout.
             */
            private fun updateCardSize(card: CardView, animation: ValueAnimator) {
                val value = animation.animatedValue as Int
                card!!.radius = card.context.resources.getDimension(DimenRes.dp_650)
                card!!.layoutParams.height = value
                card!!.layoutParams.width = value
                card!!.layoutParams = card!!.layoutParams
            }
        }
    }

    /**
     * On collapse end, clears the animating tag before callback so a playVideo inside it is not
     * deferred again; then hides the card, runs callback, resets radius and size to MATCH_PARENT
     * for the next use, and restores a hidden error view.
     */
    private class CollapseAnimatorListener(
        private val card: CardView,
        private val callback: () -> Unit,
        private val playerFragment: EpisodePlayerFragment,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            card!!.setTag(R.id.view_default_animation, null)
            card!!.isGone = true
            callback.invoke()
            card!!.radius = 0f
            card!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            card!!.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            card!!.layoutParams = card!!.layoutParams
            playerFragment.restoreErrorVisibility()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }
}
