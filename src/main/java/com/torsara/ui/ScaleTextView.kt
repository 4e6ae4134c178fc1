/*
 * MonitorTextView that runs ScaleAnimator while the scale flag is on and clears the animation
 * while it is off.
 */
package com.torsara.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dalvenix.tutu_monitor.view.MonitorTextView
import unnamed.ScaleAnimator

class ScaleTextView(context: Context, attrs: AttributeSet) : MonitorTextView(context, attrs) {
    var scale: Boolean = false
        set(value) {
            field = value
            refreshAnimation()
        }

    private fun refreshAnimation() {
        if (scale) {
            ScaleAnimator.start(this)
        } else {
            clearAnimation()
        }
    }

    /**
     * Restarts the animation each time the view becomes visible with scale on; any other
     * visibility change clears it.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (scale && visibility == View.VISIBLE) {
            ScaleAnimator.start(this)
        } else {
            clearAnimation()
        }
    }
}
