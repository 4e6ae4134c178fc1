/*
 * A pull-to-refresh header that plays a Lottie animation. Dragging moves the animation frame,
 * releasing plays it, and finishing stops it.
 */
package com.dalvenix.movie.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import unnamed.LayoutIds
import unnamed.RefreshHeader
import unnamed.RefreshLayout
import unnamed.RefreshState
import unnamed.ViewIds

class TuTuHead(context: Context, attrs: AttributeSet) : SimpleComponent(context, attrs, 0),
    RefreshHeader {

    /**
     * Filled in init from the inflated layout; the other methods assume it is there.
     */
    var progressView: LottieAnimationView

    init {
        inflate(context, LayoutIds.item_head_loading, this)
        progressView = findViewById(ViewIds.head_loading)
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        // Stops playback and returns the parent's value unchanged.
        progressView.cancelAnimation()
        return super.onFinish(layout, success)
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        if (isDragging) {
            // Only a drag by the user moves the frame; movement during rebound leaves it where it
            // is.
            progressView.progress = percent
        }
        progressView.visibility = View.VISIBLE
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            // Playback starts when the user releases to refresh; every other state is ignored.
            RefreshState.RefreshReleased -> {
                progressView.playAnimation()
            }
            else -> {
            }
        }
    }

    fun setHeadTopPadding(resId: Int) {
        // Sets the top margin, not padding, of head_parent to the given dimension resource. It
        // throws if that view is missing or its params are not margin params.
        val v = findViewById<View>(ViewIds.head_parent)!!
        val lp = v.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = v.context.resources.getDimensionPixelSize(resId)
        v.layoutParams = lp
    }

}
