/*
 * Turns raw touch movement into nested-scroll deltas for its parent and, on release, runs a
 * Scroller fling whose per-frame deltas are sent as non-touch nested scroll. onTouchEvent starts a
 * touch scroll on down, sends the change in raw Y on each move, and on up starts the fling before
 * ending the touch scroll. pumpScroller then reposts itself each frame until the scroller finishes
 * or the parent reports a different consumed amount. Any new touch event aborts the scroller, so
 * the next pump ends the fling's nested scroll.
 */
package com.torsara.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.widget.FrameLayout
import android.widget.Scroller
import androidx.core.view.ViewCompat
import unnamed.Logger
import androidx.core.view.NestedScrollingChild3
import unnamed.NestedScrollChildHelper

class ScrollFrameLayout(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet), NestedScrollingChild3 {

    private var velocityTracker: VelocityTracker? = null

    private val nestedHelper = NestedScrollChildHelper(this)

    /**
     * Reused for every fling frame and zeroed before each dispatch, since a parent may add to it
     * rather than overwrite it.
     */
    private val consumed = intArrayOf(0, 0)

    private var scroller: Scroller? = null

    /**
     * Scroller Y at the previous frame; reset to 0 because each fling starts at Y 0.
     */
    private var lastScrollY = 0

    private var isFlinging = false

    private val scrollRunnable = Runnable {
        pumpScroller()
    }

    private var lastRawY = 0f

    private val tag = "ScrollFrameLayout"

    private fun pumpScroller() {
        scroller?.let {
            if (it.computeScrollOffset()) {
                val currY = it.currY
                consumed[0] = 0
                consumed[1] = 0
                // Same sign as touch deltas: a downward fling raises currY, giving a negative dy
                // just like a downward finger move.
                val dy = lastScrollY - currY
                dispatchNestedScroll(0, 0, 0, dy, null, ViewCompat.TYPE_NON_TOUCH, consumed)
                lastScrollY = currY
                // The fling continues only while the parent reports the full dy as consumed; any
                // other value aborts it.
                if (consumed[1] != dy) {
                    Logger.instance.logWarn(
                        tag,
                        "computeMyScroll:  dyUnconsumed $dy ${consumed[1]} with stop"
                    )
                    stopFling()
                    stopNestedFling()
                } else {
                    post(scrollRunnable)
                }
            } else {
                stopNestedFling()
            }
        }
    }

    private fun startFling() {
        Logger.instance.logWarn(tag, "fling: ")
        velocityTracker?.let {
            // Velocity is in pixels per second; the fling starts at 0 and its end Y is limited to
            // -2000..2000.
            it.computeCurrentVelocity(1000)
            ensureScroller()
            Logger.instance.logWarn(tag, "fling: ${it.yVelocity}")
            scroller?.fling(0, 0, 0, it.yVelocity.toInt(), 0, 0, -2000, 2000)
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
            this.isFlinging = true
            post(scrollRunnable)
            it.clear()
        }
    }

    private fun ensureScroller() {
        if (scroller == null) {
            scroller = Scroller(context)
        }
    }

    private fun ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        nestedHelper.setNestedScrollingEnabled(true)
        return nestedHelper.startNestedScroll(axes, type)
    }

    private fun stopFling() {
        Logger.instance.logWarn(tag, "stopFling: ")

        scroller?.apply {
            abortAnimation()
        }
    }

    private fun stopNestedFling() {
        // Guarded so the non-touch scroll is stopped once per fling.
        if (isFlinging) {
            Logger.instance.logWarn(tag, "stopFlingNestedScroll: ")
            isFlinging = false
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
            lastScrollY = 0
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        ensureVelocityTracker()
        // Every event, including a down, aborts a running fling.
        stopFling()
        velocityTracker?.addMovement(event)

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> startNestedScroll(
                ViewCompat.SCROLL_AXIS_VERTICAL,
                ViewCompat.TYPE_TOUCH
            )

            MotionEvent.ACTION_MOVE -> {
                // dy is the previous event's raw Y minus this one, truncated to whole pixels, so
                // upward finger motion is positive.
                dispatchNestedScroll(
                    0,
                    0,
                    0,
                    (lastRawY - event.rawY).toInt(),
                    null,
                    ViewCompat.TYPE_TOUCH
                )
            }

            MotionEvent.ACTION_UP -> {
                // The non-touch scroll starts before the touch scroll stops, so the parent
                // receives the fling start before the touch stop.
                startFling()
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
            }

            MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.clear()
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
            }
        }
        // Updated after handling so that ACTION_MOVE compares against the previous event; a null
        // event stores 0.
        lastRawY = event?.rawY ?: 0f

        return true
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        unconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        nestedHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            unconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
            consumed
        )
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        unconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return nestedHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            unconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
    }

    override fun stopNestedScroll(type: Int) {
        nestedHelper.stopNestedScroll(type)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean = nestedHelper.hasNestedScrollingParent(type)

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean = nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

}
