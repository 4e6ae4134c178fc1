/*
 * A playback controller that shows a movie's title, its update status and a pop-up for picking an
 * episode. setEpisodeBean turns a MediaItem or Episode into an EpisodeBean and then calls
 * setupExtras, which sizes the expand view and attaches togglePopup to it. setImmersiveMode
 * switches the layout between two forms. Outside immersive mode, the controller shows status text.
 * In immersive mode, it shows a select button whose pop-up sends the chosen index to
 * movieControllerProxy. The shared state is episode, immersive and popupWindow, so setEpisodeBean
 * should run before setImmersiveMode or the titles fall back to defaults.
 */
package com.dalvenix.movie.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvenix.movie.ui.bean.EpisodeBean
import unnamed.DimenIds
import unnamed.DrawableIds
import unnamed.Episode
import unnamed.EpisodeBeanFactory
import unnamed.EpisodePopupWindow
import unnamed.LayoutMovieControllerBinding
import unnamed.MediaItem
import unnamed.ModuleDescriptor
import unnamed.MovieControllerProxy
import unnamed.StringIds
import unnamed.ViewBinding

internal class MovieController(context: Context, attributeSet: AttributeSet) :
    VideoMediaController(context, attributeSet) {
    private val tag2 = "MovieController"
    /**
     * Set only by setImmersiveMode; togglePopup reads it to choose between asking for full screen
     * and opening the pop-up.
     */
    private var immersive = false
    /**
     * Null until setEpisodeBean runs. While it is null, setupExtras stops early and createPopup
     * uses 0 for the count and the current index.
     */
    private var episode: EpisodeBean? = null
    private var episodeItem: ModuleDescriptor? = null
    /**
     * Non-null from the moment a pop-up is created until its dismiss listener clears it.
     */
    private var popupWindow: EpisodePopupWindow? = null
    var movieControllerProxy: MovieControllerProxy? = null
    /**
     * Supplies the expand view's height. When it is null, the dp_98 dimension is used instead.
     */
    var getBarHeight: (() -> Int)? = null

    override fun isCustomLayout(): Boolean = true

    override fun getLayout(): LayoutMovieControllerBinding? {
        return LayoutMovieControllerBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    /**
     * Called again by each setEpisodeBean. Every call replaces the click listener and resets the
     * select label to the up arrow and the select text.
     */
    override fun setupExtras() {
        super.setupExtras()

        if (episode == null) {
            return
        }

        val viewBinding = binding as LayoutMovieControllerBinding
        val layoutParams = viewBinding.expandView.layoutParams
        if (layoutParams != null) {
            layoutParams.height = getBarHeight?.invoke() ?: context.resources.getDimensionPixelSize(
                DimenIds.dp_98
            )
            viewBinding.expandView.layoutParams = layoutParams
        }

        viewBinding.expandView.setOnClickListener {
            togglePopup(this, viewBinding)
        }

        // The arrow is scaled to 70% of its intrinsic size; for example, 40x40 becomes bounds of
        // 28x28. setCompoundDrawables draws nothing without bounds, and the text changes only if
        // the drawable loads.
        val expandDrawable = context.getDrawable(DrawableIds.movie_icon_up)
        expandDrawable?.let {
            expandDrawable.setBounds(
                0, 0,
                (expandDrawable.intrinsicWidth * 0.7).toInt(),
                (expandDrawable.intrinsicHeight * 0.7).toInt()
            )
            viewBinding.selectView.setCompoundDrawables(null, null, it, null)
            viewBinding.selectView.text = context.resources.getString(StringIds.str_select)
        }
    }

    private fun getPopupWindow() = popupWindow

    private fun togglePopup(controller: MovieController, viewBinding: ViewBinding) {
        // Outside immersive mode, a click only asks the proxy for full screen, and no pop-up
        // opens.
        if (!controller.immersive) {
            controller.movieControllerProxy?.setFullScreen(true)
            return
        }
        val movieController = viewBinding as LayoutMovieControllerBinding
        if (controller.getPopupWindow()?.isShowing == true) {
            controller.getPopupWindow()?.dismiss()
        } else {
            // Each opening builds a fresh pop-up from the current episode values. Its dismiss
            // listener restores the up arrow and clears the field.
            controller.popupWindow = controller.createPopup().also { popup ->
                popup.setOnDismissListener {
                    onPopupDismiss(controller, viewBinding)
                }
                val expandDrawable = controller.context.getDrawable(DrawableIds.movie_icon_down)
                expandDrawable?.let {
                    expandDrawable.setBounds(
                        0, 0,
                        (expandDrawable.intrinsicWidth * 0.7).toInt(),
                        (expandDrawable.intrinsicHeight * 0.7).toInt()
                    )
                    movieController.selectView.setCompoundDrawables(null, null, it, null)
                    movieController.selectView.text = controller.context.resources.getString(StringIds.str_hide)
                }
            }
            // The pop-up is anchored to the expand view with no offset.
            controller.popupWindow?.showAsDropDown(movieController.expandView, 0, 0, Gravity.TOP)
        }
    }

    fun setClip(viewGroup: ViewGroup) {
    }

    fun dismissPopup() {
        popupWindow?.dismiss()
    }

    /**
     * Nothing changes when either argument is null. Position counts from zero, so position 2 fills
     * the index string with 3.
     */
    fun showEpisodeTitle(episode: MediaItem?, position: Int?) {
        episode ?: return
        position ?: return
        (binding as LayoutMovieControllerBinding).titleView.text = "${episode.name} [${String.format(
            context.getString(
                StringIds.str_index
            ), position + 1
        )}]"
    }

    fun showPanel() {
        (binding as LayoutMovieControllerBinding).panelView.visibility = View.VISIBLE
    }

    fun hidePanel() {
        (binding as LayoutMovieControllerBinding).panelView.visibility = View.GONE
    }

    /**
     * A MediaItem builds the bean from itself. An Episode builds it from its movie, sets current
     * to the episode index and updates an open pop-up. Any other type keeps the old bean but still
     * restarts progress updates and setupExtras.
     */
    fun setEpisodeBean(episodeItem: ModuleDescriptor) {
        when (episodeItem) {
            is MediaItem -> {
                episode = EpisodeBeanFactory.create(episodeItem)
            }

            is Episode -> {
                episode = EpisodeBeanFactory.create(episodeItem.movie()).also {
                    it.current = episodeItem.episodeIndex()
                }
                updatePopupTitle(episodeItem)
            }
        }
        startProgressUpdate()
        this.episodeItem = episodeItem
        setupExtras()
    }

    private fun updatePopupTitle(episode: Episode) {
        popupWindow?.setCurrent(episode.episodeIndex())
    }

    fun setImmersiveMode(immersive: Boolean) {
        this.immersive = immersive
        val binding = binding as LayoutMovieControllerBinding

        if (this.immersive) {
            // current is zero-based, so the title shows current + 1; with no episode it shows 1.
            binding.titleView.text =
                "${episode?.name} [${String.format(context.getString(StringIds.str_index, (episode?.current ?: 0) + 1))}]"
            binding.statusView.visibility = GONE
            binding.tipView.visibility = GONE
            binding.selectView.visibility = VISIBLE
            // In immersive mode, a tap anywhere on the controller is forwarded to the play button.
            setOnClickListener {
                onPlayClick(this)
            }
            binding.expandView.visibility = VISIBLE

            val parent = binding.panelView.parent as ViewGroup
            setClip(parent)
        } else {
            episode?.let {
                // isComplete picks the format string; both formats are filled with updateNum.
                val statusText = if (it.isComplete) {
                    String.format(context.getString(StringIds.str_episode_all), it.updateNum)
                } else {
                    String.format(context.getString(StringIds.str_update_all), it.updateNum)
                }
                binding.titleView.text = "${episode?.name} [$statusText]"
            }
            binding.tipView.visibility = VISIBLE
            binding.selectView.visibility = GONE
            binding.statusView.visibility = VISIBLE
            episode?.let { episode ->
                val label =
                    when (episode.current) {
                        episode.fullNum -> StringIds.str_finish
                        episode.updateNum -> StringIds.str_update_finish
                        0, null -> StringIds.str_episode_movie
                        else -> StringIds.str_continue
                    }
                binding.statusView.text = context.resources.getString(label)
            }
            binding.expandView.visibility = GONE
            val parent = binding.panelView.parent as ViewGroup
            setClip(parent)
            // setOnClickListener makes a view clickable even when given null, so clickability is
            // switched off afterwards and the controller stops taking taps.
            setOnClickListener(null)
            isClickable = false
        }
    }

    private fun onPlayClick(controller: MovieController) {
        // Does nothing when there is no play view.
        controller.playView?.callOnClick()
    }

    /**
     * Undoes what togglePopup did when it opened the pop-up, then drops the reference so the next
     * click creates a new pop-up.
     */
    private fun onPopupDismiss(controller: MovieController, viewBinding: ViewBinding) {
        val movieController = viewBinding as LayoutMovieControllerBinding
        val expandDrawable = controller.context.getDrawable(DrawableIds.movie_icon_up)
        expandDrawable?.let {
            expandDrawable.setBounds(
                0, 0,
                (expandDrawable.intrinsicWidth * 0.7).toInt(),
                (expandDrawable.intrinsicHeight * 0.7).toInt()
            )
            movieController.selectView.setCompoundDrawables(null, null, it, null)
            movieController.selectView.text = controller.context.resources.getString(StringIds.str_select)
        }
        controller.popupWindow = null
    }


    /**
     * Passes updateNum as the episode count together with current and id, with 0 used when there
     * is no bean. A selection goes to the proxy and then dismisses the pop-up, and that dismissal
     * runs onPopupDismiss.
     */
    private fun createPopup(): EpisodePopupWindow =
        EpisodePopupWindow(context, episode?.updateNum ?: 0, (episode?.current ?: 0), episode?.id, { current ->
            movieControllerProxy?.selectEpisode(current)
            getPopupWindow()?.dismiss()
        })
}
