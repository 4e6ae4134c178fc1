/*
 * A touch container that records where a gesture starts in onInterceptTouchEvent. When
 * interceptTouchEvent is enabled, it takes the gesture away from its children for a clear
 * rightward drag. The release is checked in both onInterceptTouchEvent and onTouchEvent, so the
 * swipe is seen whether a child or this layout receives the up event.
 */
package com.dalvenix.movie.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs
import unnamed.Supplier

/**
 * Runs rightAction when a touch ends more than triggerDistance pixels to the right of where it
 * went down, leftAction when it ends as far to the left.
 */
class LeftRightActionFrameLayout(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    private var startX = 0f
    private var startY = 0f

    var rightAction: Supplier<Unit>? = null
    var leftAction: Supplier<Unit>? = null
    var interceptTouchEvent: Boolean = false
    /**
     * Distance in pixels a rightward drag must pass before interception; smaller than
     * triggerDistance, so the layout takes over before the action is due.
     */
    private var swipeThreshold = 50
    private var triggerDistance = 100


    private fun handleTouchUp(ev: MotionEvent?) {
        if (ev == null) {
            return
        }
        if (ev.action == MotionEvent.ACTION_UP) {
            val currentX = ev.rawX
            // Raw screen coordinates are used, so moving this layout does not change the measured
            // distance.
            val deltaX = currentX - startX
            if (deltaX > triggerDistance) {
                rightAction?.invoke()
            } else if (deltaX < -triggerDistance) {
                leftAction?.invoke()
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.rawX
                startY = ev.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                if (interceptTouchEvent) {
                    val currentX = ev.rawX
                    val currentY = ev.rawY
                    val deltaX = currentX - startX
                    val deltaY = currentY - startY
                    // Needs mostly horizontal rightward motion: deltaX 60 with deltaY 20 gives 60
                    // > 50 and 60 > 40, so it intercepts; with deltaY 40, 60 > 80 fails. Leftward
                    // drags are never intercepted.
                    if (deltaX > swipeThreshold && (deltaX > 2 * abs(deltaY))) {
                        return true
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                handleTouchUp(ev)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                handleTouchUp(event)
            }
        }
        return super.onTouchEvent(event)
    }
}
