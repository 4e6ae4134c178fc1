/*
 * A ConstraintLayout that watches touch gestures and reports them while still returning the
 * superclass's interception result on every path. dispatchTouchEvent passes each non-down event to
 * moveListener. onInterceptTouchEvent records the down position and touchBlocked, which later move
 * and up events read, so tracking depends on seeing a down first. Slide tracking runs only while
 * top is true and the touch is not blocked.
 */
package com.dalvenix.ui.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class VideoFrameLayout constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val tag: String = "VideoFrameLayout"
    private var top = true

    /**
     * Raw pixels of horizontal travel a move must exceed, while also exceeding its vertical
     * travel, to clear suspectedSlide; e.g. 250 across and 40 down clears it, 150 across does not.
     */
    var distance = 200

    var downX: Float = 0f

    var downY: Float = 0f

    var slideListener: (() -> Unit)? = null

    var moveListener: ((Boolean) -> Unit)? = null

    var suspectedSlide: Boolean = false

    private var touchBlocked: Boolean = false

    var findView = false

    var rawHeight = 0

    fun setTop(top: Boolean) {
        this.top = top
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // moveListener gets true for a move and false for up, cancel and other non-down actions,
        // and is skipped while the gesture is blocked.
        if (ev?.action != MotionEvent.ACTION_DOWN && !touchBlocked) {
            moveListener?.invoke(ev?.action == MotionEvent.ACTION_MOVE)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        if (ev?.action == MotionEvent.ACTION_DOWN) {
            downY = ev.rawY
            downX = ev.rawX
            // Read once per gesture on the down event, so the blocked state holds until the next
            // down.
            touchBlocked = isTouchBlocked()
        }

        if (!top || touchBlocked) return super.onInterceptTouchEvent(ev)

        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                suspectedSlide = true
            }
            MotionEvent.ACTION_MOVE -> {
                if (suspectedSlide) {
                    val absDeltaX: Float = Math.abs(downX - ev.rawX)
                    val absDeltaY: Float = Math.abs(downY - ev.rawY)

                    if (absDeltaX > absDeltaY && absDeltaX > distance) {
                        suspectedSlide = false
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (suspectedSlide) {
                    val absDeltaX: Float = Math.abs(downX - ev.rawX)
                    val absDeltaY: Float = ev.rawY
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    /**
     * As written this returns false, so slide tracking is never skipped for a block.
     */
    fun isTouchBlocked(): Boolean {
        return false
    }
}
