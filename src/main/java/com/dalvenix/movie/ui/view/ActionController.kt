/*
 * A FrameLayout overlay that inflates the movie action views (favourite button, immersive toggle,
 * episode button, a bar and an action panel) and keeps them in step with the current episode and
 * immersive state. setEpisodeBean stores the source descriptor and builds episodeBean from it;
 * until a MediaItem or Episode has been set, the bar stays hidden and favouriting does nothing.
 * The immersiveMode setter swaps the action panel and the bar. hidePending and hideRunnable
 * together show the bar with a delay. Play, favourite and immersive events go out through
 * movieControllerProxy.
 */
package com.dalvenix.movie.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.dalvenix.movie.ui.bean.EpisodeBean
import unnamed.AdConfigProvider
import unnamed.AnimRes
import unnamed.ConfigAccessor
import unnamed.DrawableRes
import unnamed.Episode
import unnamed.EpisodeBeanFactory
import unnamed.EpisodeSheetDialog
import unnamed.FavouriteRequest
import unnamed.Logger
import unnamed.MediaItem
import unnamed.ModuleDescriptor
import unnamed.MovieActionBinding
import unnamed.MovieControllerProxy
import unnamed.RequestDispatcher
import unnamed.StringRes
import unnamed.ViewIds
import unnamed.getApplication
import unnamed.loadResource
import unnamed.setVisibleWithAnimation

class ActionController(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    /**
     * Last descriptor passed to setEpisodeBean; only an Episode lets the episode sheet open, while
     * a MediaItem or an Episode both allow favouriting.
     */
    private var episodeSource: ModuleDescriptor? = null
    /**
     * Built by EpisodeBeanFactory from the source; while null, the bar never shows, favouriting
     * aborts and the join text falls back to the click prompt.
     */
    private var episodeBean: EpisodeBean? = null
    var movieControllerProxy: MovieControllerProxy? = null
    private val tag = "ActionController"
    private val binding = MovieActionBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set by the first scheduleAutoHide call and cleared only by hideImmediately; while set,
     * leaving immersive mode shows the bar again.
     */
    private var hidePending = false
    /**
     * Runs after the one-second delay and re-evaluates the bar through updateVisibility, so it can
     * show the bar as well as hide it.
     */
    private val hideRunnable = Runnable {
        updateVisibility()
    }

    /**
     * 是否处于沉浸式
     */
    var immersiveMode: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.actionPanel.setVisibleWithAnimation(true, AnimRes.movie_anim_right_in_scale)
                binding.bar.visibility = GONE
                // The toggle is disabled in immersive mode and the delayed runnable is removed, so
                // neither can bring the bar back over the panel.
                binding.immersiveToggle.setOnClickListener(null)
                binding.immersiveToggle.isClickable = false
                removeCallbacks(hideRunnable)
            } else {
                // The listener is re-attached here because entering immersive mode cleared it.
                binding.immersiveToggle.setOnClickListener(this::onBarClick)
                binding.actionPanel.setVisibleWithAnimation(
                    false, AnimRes.movie_anim_right_out_scale
                )
                if (hidePending) {
                    binding.bar.visibility = VISIBLE
                }
                // current is shown plus one, so a bean with current 2 formats str_last with 3; a
                // missing bean or a current of 0 shows the click prompt.
                findViewById<TextView>(ViewIds.join_text)!!.text = if ((episodeBean?.current ?: 0) > 0) {
                    context.getString(StringRes.str_last).format((episodeBean?.current ?: 0) + 1)
                } else {
                    context.getString(StringRes.str_episode_click)
                }
            }
            // Re-evaluated on every assignment, whatever the value, so the episode button follows
            // the ad config each time the mode changes.
            if (ConfigAccessor[AdConfigProvider[getApplication()]].isEnabled()) {
                binding.episodeButton.visibility = VISIBLE
            } else {
                binding.episodeButton.visibility = GONE
            }
        }

    init {
        bindClickListeners()
    }

    /**
     * For a MediaItem source a tap does nothing; for an Episode it opens the sheet, pulses the
     * button and reports play to the proxy.
     */
    private fun onSelectClick(view: View) {
        if (episodeSource is Episode) {
            EpisodeSheetDialog(
                context, episodeSource as Episode
            ).show()
            onPlayPressed()
        }
    }

    /**
     * Does not assign immersiveMode itself; it only tells the proxy, and the argument is always
     * true here.
     */
    private fun onBarClick(view: View) {
        if (!immersiveMode) {
            notifyImmersive(!immersiveMode)
        }
    }


    private fun onFavouriteClick(view: View) {
        toggleFavourite()
    }

    private fun updateVisibility() {
        if (!immersiveMode && episodeBean != null) {
            binding.bar.visibility = VISIBLE
        } else {
            binding.bar.visibility = GONE
        }
    }

    private fun bindClickListeners() {
        binding.favouriteButton.setOnClickListener(this::onFavouriteClick)
        binding.immersiveToggle.setOnClickListener(this::onBarClick)
        binding.episodeButton.setOnClickListener(this::onSelectClick)
        binding.playingIcon.loadResource(DrawableRes.movie_icon_playing)
    }

    /**
     * MediaItem sources are used directly and Episodes through movie(); other types, a null
     * handler or a failed result leave the bean and icon unchanged. The request asks for the
     * opposite of the current flag, the flag is flipped only on success, and the toast appears
     * only when adding a favourite.
     */
    private fun toggleFavourite() {
        val bean = episodeBean ?: return
        val source = episodeSource ?: return
        val mediaItem = when (source) {
            is MediaItem -> source
            is Episode -> source.movie()
            else -> null
        } ?: return
        val favouriteRequest = FavouriteRequest(mediaItem, !bean.isFavoured)
        RequestDispatcher.createHandler(favouriteRequest)?.execute(favouriteRequest,
            callback = { result ->
                if (result.isSuccess()) {
                    bean.isFavoured = !bean.isFavoured
                    if (bean.isFavoured) {
                        Toast.makeText(
                            context, StringRes.str_favourite_success, Toast.LENGTH_LONG
                        ).show()
                    }
                    movieControllerProxy?.onFavouriteChanged(bean.isFavoured)
                    updateFavouriteIcon(true)
                }
            })
    }

    fun hideImmediately() {
        hidePending = false
        binding.bar.visibility = GONE
    }

    /**
     * 提前通知显示
     */
    fun scheduleAutoHide() {
        // A second call while pending shows the bar at once instead of posting again.
        if (hidePending) {
            showBarIfReady()
        } else {
            hidePending = true
            postDelayed(hideRunnable, 1_000)
        }
    }

    /**
     * Rebuilds episodeBean from the stored source before formatting; does nothing if no source has
     * been set.
     */
    fun updateJoinText() {
        episodeSource?.run {
            setEpisodeBean(this)
            findViewById<TextView>(ViewIds.join_text)!!.text = if ((episodeBean?.current ?: 0) > 0) {
                context.getString(StringRes.str_last).format((episodeBean?.current ?: 0) + 1)
            } else {
                context.getString(StringRes.str_episode_click)
            }
        }
    }

    private fun onPlayPressed() {
        animatePulse(binding.episodeButton)
        movieControllerProxy?.onPlay()
    }

    /**
     * Scales 1 to 1.3 about the centre in 100 ms, then reverses once, so one pulse lasts 200 ms
     * and ends at scale 1. clearAnimation lets repeated taps restart it.
     */
    private fun animatePulse(view: View) {
        view.clearAnimation()
        val scaleAnimation = ScaleAnimation(
            1f, 1.3f, 1f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            fillAfter = true
            fillBefore = true
            interpolator = LinearInterpolator()
            repeatCount = 1
            repeatMode = Animation.REVERSE
            duration = 100
        }
        scaleAnimation.start()
        view.animation = scaleAnimation
    }

    /**
     * Other descriptor types replace episodeSource but keep the previous episodeBean.
     */
    fun setEpisodeBean(source: ModuleDescriptor) {
        Logger.debug(tag, "setEpisodeBean: $source")
        if (source is MediaItem) {
            this@ActionController.episodeBean = EpisodeBeanFactory.create(source)
        } else if (source is Episode) {
            this@ActionController.episodeBean = EpisodeBeanFactory.create(source.movie())
        }
        this@ActionController.episodeSource = source
        updateFavouriteIcon()
    }

    /**
     * Unlike updateVisibility, this never hides the bar.
     */
    fun showBarIfReady() {
        if (!immersiveMode && episodeBean != null) {
            binding.bar.visibility = VISIBLE
        }
    }

    /**
     * Syncs external favourite state without animation. With no bean, the safe-call assignment is
     * skipped and the icon is redrawn as unselected.
     */
    fun applyFavourite(favoured: Boolean) {
        if ((episodeBean?.isFavoured != favoured)) {
            episodeBean?.isFavoured = favoured
            updateFavouriteIcon()
        }
    }


    /**
     * The view_selected tag mirrors the icon state. Only a successful toggle passes animate =
     * true.
     */
    private fun updateFavouriteIcon(animate: Boolean = false) {
        if (episodeBean?.isFavoured == true) {
            binding.favouriteButton.setTag(
                ViewIds.view_selected, true
            )
            binding.favouriteButton.setImageResource(DrawableRes.movie_icon_favourite_selected)
        } else {
            binding.favouriteButton.setTag(
                ViewIds.view_selected, false
            )
            binding.favouriteButton.setImageResource(DrawableRes.movie_icon_favourite_unselected)
        }
        if (animate) {
            animatePulse(binding.favouriteButton)
        }
    }


    private fun notifyImmersive(enter: Boolean) {
        movieControllerProxy?.onImmersiveChanged(enter)
    }

    fun hideBar() {
        binding.bar.visibility = GONE
    }
}
