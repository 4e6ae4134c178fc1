/*
 * Acts as a nested-scrolling parent that splits a child's vertical deltas between a resizable
 * refresh header and the topPull callback, and on touch release either fires onRefreshListener or
 * animates the header shut. Deltas from onNestedPreScroll and both onNestedScroll overloads go
 * through dispatchScroll to consumeRefreshHead and dispatchTopPull. The onStopEnable and
 * preConsumed flags are reset at each touch start and can later let deltas bypass both. A delayed
 * stopRunnable sends topPull a zero once scrolling settles, and any new delta cancels it.
 */
package com.torsara.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import unnamed.Callback
import unnamed.Callback0
import unnamed.Dimens
import unnamed.Logger
import unnamed.NestedScrollParent
import unnamed.Strings

class ScrollConstraintLayout(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr), NestedScrollParent {

    /**
     * Header whose layout height is the pull distance; while it is null, resizing, animating and
     * release handling do nothing.
     */
    var refreshHead: SimpleComponent? = null

    val refreshHeadHeight = context.resources.getDimensionPixelSize(/* id = */ Dimens.dp_80)

    val refreshHeadMaxHeight = context.resources.getDimensionPixelSize(/* id = */ Dimens.dp_300)

    var onRefreshListener: Callback0<Unit>? = null

    var topPull: Callback<Int, Int>? = null

    /**
     * Lowered by what topPull and the header take: a header shrinking from 200 to 170 px lowers it
     * by 30, and a growing header raises it.
     */
    var offset = 0

    var stopRunnable: Runnable

    var stopRunableIsQueue = false

    /**
     * Set once a touch gesture moves deltas; with preConsumed also set, every delta counts as
     * consumed without moving the header or topPull. Both flags are reassigned only at a touch
     * start, where preConsumed becomes true for a ScrollChild target; it also sticks once downPull
     * returns true.
     */
    var onStopEnable = false

    var preConsumed = false

    var refreshHeadAnimation: ValueAnimator? = null

    var downPull: Callback<Int, Boolean>? = null

    private val tag = "ScrollConstraintLayout"

    init {
        stopRunnable = Runnable {
            topPull?.invoke(0)
        }
    }

    /**
     * Cancels any running animation first so two animators never write the height; each frame is
     * clamped to 0..refreshHeadMaxHeight and the header is GONE at 0.
     */
    private fun animateRefreshHead(hide: Boolean = true) {
        val refreshHead = refreshHead ?: return

        refreshHeadAnimation?.cancel()

        refreshHeadAnimation = ValueAnimator.ofInt(refreshHead.layoutParams.height, if (hide) 0 else refreshHeadHeight)
            .apply {
                addUpdateListener {
                    refreshHead.layoutParams = refreshHead.layoutParams.apply {
                        height =
                            Math.max(0, Math.min(it.animatedValue as Int, refreshHeadMaxHeight))
                    }

                    refreshHead.visibility = if (refreshHead.layoutParams.height == 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                start()
            }
    }

    private fun scheduleStop() {
        if (!stopRunableIsQueue) {
            postDelayed(stopRunnable, 100L)
            stopRunableIsQueue = true
        }
    }

    private fun onPullRelease() {
        val head = refreshHead ?: return
        // Strictly above the threshold a refresh fires and the header settles at
        // refreshHeadHeight; otherwise it collapses to 0.
        if (head.layoutParams.height > refreshHeadHeight) {
            onRefreshListener?.invoke()
            (head as TextRefreshHead).textView.text = context.getString(Strings.refresh_wifi_waitting)
            animateRefreshHead(false)
        } else {
            animateRefreshHead()
        }
    }

    fun expandRefreshHeadIfNeeded() {
        animateRefreshHead()
    }

    private fun cancelStop() {
        if (stopRunableIsQueue) {
            removeCallbacks(stopRunnable)
            stopRunableIsQueue = false
        }
    }

    /**
     * Callers treat the callback's result as the leftover, so dy 30 with a result of 10 lowers
     * offset by 20. Without a callback the whole dy comes back and offset is unchanged.
     */
    private fun dispatchTopPull(dy: Int): Int {
        cancelStop()

        if (dy == 0) {
            return 0
        }

        val consumed = topPull?.invoke(dy) ?: dy
        offset -= dy - consumed
        return consumed
    }

    private fun consumeRefreshHead(dy: Int): Int {
        val refreshHead = refreshHead ?: return 0

        if ((refreshHead.layoutParams.height <= 0 && dy > 0) || (refreshHead.layoutParams.height == refreshHeadMaxHeight && dy < 0)) {
            // 头部已收起时不再上推，已到最大高度时不再下拉
            return 0
        }

        val layoutParams = refreshHead.layoutParams
        val originalHeight = layoutParams.height

        // Above the threshold, deltas are scaled by refreshHeadHeight / height: with a 200 px
        // threshold and a 400 px header, dy -20 grows the header by 10, and dy -1 truncates to no
        // change.
        if (layoutParams.height > refreshHeadHeight) {
            layoutParams.height = layoutParams.height - (refreshHeadHeight * dy) / layoutParams.height
        } else {
            layoutParams.height = layoutParams.height - dy
        }

        layoutParams.height = Math.max(0, Math.min(layoutParams.height, refreshHeadMaxHeight))
        val transfer = originalHeight - layoutParams.height
        refreshHead.layoutParams = layoutParams
        if (layoutParams.height == 0) {
            refreshHead.visibility = View.GONE
        } else {
            refreshHead.visibility = View.VISIBLE
        }
        refreshHead.onMoving(
            true,
            layoutParams.height.toFloat() / refreshHeadHeight,
            0,
            0,
            0
        )

        offset -= transfer

        // Once the guard passes, all of dy is reported as taken even if clamping used less; offset
        // records the real change.
        return dy
    }

    /**
     * Returns what is left for the caller. Upward touch deltas shrink the header before reaching
     * topPull, and a negative leftover from topPull grows it; flings never resize it. In bypass
     * mode the delta comes back untouched.
     */
    private fun dispatchScroll(dyUnconsumed: Int, type: Int): Int {
        val consumed = if (onStopEnable && preConsumed) {
            dyUnconsumed
        } else {
            val headConsumed = dispatchTopPull(
                if (type == ViewCompat.TYPE_TOUCH && dyUnconsumed > 0) {
                    dyUnconsumed - consumeRefreshHead(dyUnconsumed)
                } else {
                    dyUnconsumed
                }
            )
            if (type == ViewCompat.TYPE_TOUCH && headConsumed < 0) {
                headConsumed - consumeRefreshHead(headConsumed)
            } else {
                headConsumed
            }
        }
        // A nonzero touch result sets onStopEnable and passes the raw delta to downPull.
        if (type == ViewCompat.TYPE_TOUCH) {
            if (consumed != 0) {
                onStopEnable = true
                preConsumed = (downPull?.invoke(dyUnconsumed) ?: false) || preConsumed
            }
        }
        return consumed
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        if (type == ViewCompat.TYPE_TOUCH) {
            refreshHeadAnimation?.cancel()
            preConsumed = target is ScrollChild
            onStopEnable = false
        }
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
    }


    /**
     * After a touch, onPullRelease runs first. An unflagged touch end delays the topPull reset by
     * 100 ms, so the first delta of a following fling can cancel it; a fling end resets at once.
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        Logger.instance.logWarn(tag, "onStopNestedScroll: $type")
        if (type == ViewCompat.TYPE_TOUCH) {
            onPullRelease()
        }

        if (onStopEnable) {
            if (type == ViewCompat.TYPE_TOUCH) {
                downPull?.invoke(0)
            }
        } else if (type == ViewCompat.TYPE_NON_TOUCH) {
            stopRunnable.run()
            cancelStop()
        } else {
            cancelStop()
            scheduleStop()
        }
    }

    /**
     * Before the child scrolls, only positive deltas are taken here, the header first on touch. In
     * bypass mode everything, x included, is consumed after dispatchScroll runs for its downPull
     * call.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (preConsumed && type == ViewCompat.TYPE_TOUCH && dy != 0) {
            onStopEnable = true
        }

        var headConsume = dy
        if (onStopEnable && preConsumed) {
            dispatchScroll(dy, type)
            consumed[0] = dx
            consumed[1] += dy
        } else {
            if (type == ViewCompat.TYPE_TOUCH && headConsume > 0) {
                val hc = consumeRefreshHead(headConsume)
                consumed[1] += hc
                headConsume -= hc
            }

            if (headConsume > 0) {
                val tc = dispatchTopPull(headConsume)
                consumed[1] += (headConsume - tc)
            }
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        if (preConsumed && type == ViewCompat.TYPE_TOUCH && dyUnconsumed != 0) {
            onStopEnable = true
        }
        dispatchScroll(dyUnconsumed, type)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (preConsumed && type == ViewCompat.TYPE_TOUCH && dyUnconsumed != 0) {
            onStopEnable = true
        }

        val yConsumed = dispatchScroll(dyUnconsumed, type)

        // A fling frame is reported as 0 whenever dispatchScroll left something, and as fully
        // consumed otherwise; ScrollFrameLayout keeps flinging only when it gets the full delta
        // back. Touch deltas always report full consumption.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            consumed[1] = if (yConsumed != 0) {
                0
            } else {
                dyUnconsumed
            }
        } else {
            consumed[1] = dyUnconsumed
        }
    }

}
