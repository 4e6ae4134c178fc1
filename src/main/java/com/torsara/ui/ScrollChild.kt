/*
 * Image view that turns vertical finger drags into nested-scroll calls through NestedScrollHelper.
 * A gesture starts a vertical nested scroll on ACTION_DOWN, forwards each move's distance as
 * unconsumed dy, and stops on up or cancel. If dispatchNestedScroll returned true for any move,
 * the whole rest of the gesture is consumed rather than passed to the image view.
 */
package com.torsara.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import unnamed.NestedScrollChild
import unnamed.NestedScrollHelper

class ScrollChild(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs),
    NestedScrollChild {
    private lateinit var nestedHelper: NestedScrollHelper
    private var lastRawY: Float = 0f
    private var scrollHandled: Boolean = false

    init {
        nestedHelper = NestedScrollHelper(this)
    }

    private fun beginScrollGesture(axes: Int, type: Int): Boolean {
        nestedHelper.setNestedScrollingEnabled(true)
        return nestedHelper.startNestedScroll(axes, type)
    }

    private fun forwardScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return nestedHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type
        )
    }

    private fun endScrollGesture(type: Int) {
        nestedHelper.stopNestedScroll(type)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                beginScrollGesture(ViewCompat.SCROLL_AXIS_VERTICAL, 0)
                scrollHandled = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up: a lastRawY of 500 and a rawY of 480 give a dy
                // of 20, passed as unconsumed distance with nothing consumed.
                val dy = lastRawY - (event.rawY)
                // Once true, it stays true until the next ACTION_DOWN.
                scrollHandled = forwardScroll(0, 0, 0, dy.toInt(), null, 0) || scrollHandled
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                endScrollGesture(0)
            }
        }
        // Updated after every event, so the first move measures from the down position; a null
        // event resets it to 0.
        lastRawY = event?.rawY ?: 0f

        // After a handled move the rest of the gesture, including ACTION_UP, bypasses super, so
        // the default click handling never sees it.
        return if (scrollHandled) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

}
