/*
 * A FrameLayout that runs the default touch handling but always reports a touch as consumed, so
 * touches that reach it go no further.
 */
package com.dalvenix.ui.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptEventFrameLayout constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val tag: String = "InterceptEventFrameLayout"

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        return true
    }
}
