/*
 * A frame layout that acts as a nested-scroll parent for vertical scrolling children. It consumes
 * nothing itself and only watches for leftover distance.
 */
package com.dalvenix.movie.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import unnamed.NestedScrollParent

/**
 * 纵向嵌套滚动到底部或顶部仍有未消费距离时，回调 onBottomSlide / onTopSlide
 */
internal class SlideFrameLayout(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet),
    NestedScrollParent {

    var onTopSlide: (() -> Unit)? = null
    var onBottomSlide: (() -> Unit)? = null

    override fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ) = (axes and View.SCROLL_AXIS_VERTICAL) != 0

    override fun onNestedScrollAccepted(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ) {}

    override fun onStopNestedScroll(target: View, type: Int) {}

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {}

    /**
     * The overload without a consumed array does nothing; only the seven-parameter one below
     * reacts.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {}

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Type 0 is a touch scroll, so fling leftovers are ignored. Positive leftover means the
        // child could not move further down, and negative means it could not move further up.
        // Every report with leftover calls the callback again, so one drag can trigger it many
        // times.
        if (type == 0 && dyUnconsumed != 0) {
            if (dyUnconsumed > 0) {
                onBottomSlide?.invoke()
            } else {
                onTopSlide?.invoke()
            }
        }
    }
}
