/*
 * Wraps a StyledPlayerView, inflated from a layout, in a FrameLayout so that it can act as an
 * IPlayerView. The inner view is created and attached once in init, and later calls pass gravity,
 * resize mode and player release on to it.
 */
package com.dalvenix.movie.player.exo

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import unnamed.IPlayerView
import unnamed.Layouts

class EXOPlayerView(context: Context): FrameLayout(context), IPlayerView {
    var playerView: StyledPlayerView? = null
    private var gravity: Int = Gravity.CENTER

    init {
        val viewRoot = LayoutInflater.from(context).inflate(Layouts.playerview, null) as StyledPlayerView
        playerView = viewRoot
        addView(playerView)
    }

    override fun adjustResizeMode(videoWidth: Int, videoHeight: Int) {
        // Mode 2 when a portrait video scaled to the view height is wider than the view, otherwise mode 1
        val originH = videoWidth * (height.toFloat() / videoHeight)
        // For example, a 1080x1920 video gives 900 in an 800-wide, 1600-high view, which is more
        // than 800, so mode 2 is chosen. In a 1080-wide view of the same height, mode 1 is chosen.
        if (videoWidth >= videoHeight || originH <= width) {
            playerView?.resizeMode = 1
        } else {
            playerView?.resizeMode = 2
        }
    }

    override fun setGravity(gravity: Int) {
        this.gravity = gravity
        playerView?.setGravity(gravity)
    }

    fun getGravity(): Int {
        return gravity
    }

    override fun releasePlayer() {
        playerView?.player = null
    }
}
