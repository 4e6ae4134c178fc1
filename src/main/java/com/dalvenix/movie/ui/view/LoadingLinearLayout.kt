/*
 * A vertical nested-scroll parent that turns overscroll from a scrolling child into the height of
 * a loading view. On release, it animates that height either to maxHeight or to 0. The child views
 * are looked up by id when attached. Unconsumed scroll grows the panel, an opposite scroll shrinks
 * it first, and onStopNestedScroll snaps it and calls onLoad when it opens. With no loading
 * layout, unconsumed scroll calls onLoad directly. Callers swap the indicator with showLoadingView
 * and showFinishView and close the panel with collapseLoading.
 */
package com.dalvenix.movie.ui.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.ViewCompat
import kotlin.math.max
import kotlin.math.min
import unnamed.DimenRes
import unnamed.Supplier
import unnamed.ViewIds

class LoadingLinearLayout(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet), NestedScrollingParent3 {
    private var loadingLayout: View? = null
    private var loadingView: View? = null
    private var loadFinishView: View? = null
    private var heightAnimator: ValueAnimator? = null
    /**
     * Caps both dragging and snapping; half of it is the snap threshold.
     */
    private var maxHeight = context.resources.getDimensionPixelSize(DimenRes.dp_150)
    var onLoad: Supplier<Unit>? = null
    /**
     * Returning true blocks the panel from resizing during scrolls.
     */
    var interceptShowLoading: Supplier<Boolean>? = null

    /**
     * Reassigning layoutParams makes the view lay out again with the new height.
     */
    private fun setLoadingHeightFromExpand(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        loadingLayout?.layoutParams?.height = value
        loadingLayout?.layoutParams = loadingLayout?.layoutParams
    }

    fun collapseLoading() {
        val height = loadingLayout?.layoutParams?.height ?: 0
        heightAnimator?.cancel()
        heightAnimator = ObjectAnimator.ofInt(height, 0)
        heightAnimator?.addUpdateListener(this::setLoadingHeightFromCollapse)
        heightAnimator?.start()
    }

    fun showFinishView() {
        loadingView?.visibility = GONE
        loadFinishView?.visibility = VISIBLE
    }

    fun showLoadingView() {
        loadingView?.visibility = VISIBLE
        loadFinishView?.visibility = GONE
    }

    private fun setLoadingHeightFromCollapse(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        loadingLayout?.layoutParams?.height = value
        loadingLayout?.layoutParams = loadingLayout?.layoutParams
    }

    /**
     * For a maxHeight of 300 px, a height of 160 animates to 300 and calls onLoad at once; a
     * height of 150 or less animates to 0 without loading.
     */
    private fun toggleLoadingHeight() {
        loadingLayout ?: return
        val height = loadingLayout?.layoutParams?.height ?: 0
        heightAnimator?.cancel()
        heightAnimator = ObjectAnimator.ofInt(
            height, if (height > maxHeight / 2) maxHeight else 0
        )
        heightAnimator?.addUpdateListener(this::setLoadingHeightFromExpand)
        heightAnimator?.start()
        if (height > maxHeight / 2) {
            onLoad?.invoke()
        }
    }


    /**
     * Clamps the new height to between 0 and maxHeight and returns the real change. A height of 40
     * with dy -60 ends at 0 and returns -40.
     */
    private fun consumeScrollHeight(dy: Int): Int {
        loadingLayout ?: return 0
        interceptShowLoading?.run {
            if (this.invoke()) {
                return 0
            }
        }
        val oldHeight = loadingLayout?.layoutParams?.height ?: 0
        loadingLayout?.layoutParams?.height =
            max(
                0, min(
                    maxHeight, loadingLayout?.layoutParams?.height?.plus(dy)!!
                )
            )
        loadingLayout?.layoutParams = loadingLayout?.layoutParams
        val finalHeight = loadingLayout?.layoutParams?.height ?: 0
        return finalHeight - oldHeight
    }

    /**
     * Only vertical scrolls are accepted, of both touch and fling type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        if ((axes and SCROLL_AXIS_VERTICAL) == 0) return false
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {

    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (type == ViewCompat.TYPE_TOUCH) {
            val loadingHeight = loadingLayout?.layoutParams?.height ?: 0
            // While the panel is open, a negative dy shrinks it before the child scrolls.
            // consumed[1] takes the real change, so the child only gets the remainder. Flings are
            // ignored.
            if (loadingHeight > 0 && dy < 0) {
                val consumedHeight = consumeScrollHeight(dy)
                consumed[1] = consumedHeight
            }
        }
    }

    /**
     * Left empty; the overload that takes a consumed array handles the scroll.
     */
    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        type: Int
    ) {

    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        type: Int, consumed: IntArray
    ) {
        if (type == ViewCompat.TYPE_TOUCH) {
            if (dyUnconsumed != 0) {
                if (loadingLayout != null) {
                    // Unconsumed scroll resizes the panel, but the change is not written back to
                    // consumed.
                    consumeScrollHeight(dyUnconsumed)
                } else {
                    // With no loading layout, every unconsumed touch scroll step calls onLoad.
                    onLoad?.invoke()
                }
            }
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        if (type == ViewCompat.TYPE_TOUCH) {
            toggleLoadingHeight()
        }
    }

    /**
     * Until the view is attached, these views are null and the resize methods do nothing.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadingLayout = findViewById(ViewIds.loading_layout)
        loadingView = findViewById(ViewIds.loading)
        loadFinishView = findViewById(ViewIds.load_finish)
    }
}
