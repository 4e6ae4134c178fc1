/*
 * A ViewPager whose swiping can be turned off and which reports each finger lift to an optional
 * callback.
 */
package com.dalvenix.movie.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context, attributeSet: AttributeSet) :
    ViewPager(context, attributeSet) {

    /**
     * When false, touches are neither intercepted nor handled, so swiping does not change pages.
     */
    var scrollEnable = true
    var onKeyUp: ((MotionEvent) -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?) =
        if (!scrollEnable) false else super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (!scrollEnable) {
            return false
        }

        ev ?: return super.onTouchEvent(ev)

        if (ev.action == MotionEvent.ACTION_UP) {
            // Called before super handles the lift.
            onKeyUp?.invoke(ev)
        }
        return super.onTouchEvent(ev)
    }

}
