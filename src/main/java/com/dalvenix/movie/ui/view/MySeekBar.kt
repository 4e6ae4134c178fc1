/*
 * A seek bar that is dimmed and slim while idle and switches to full opacity with larger drawables
 * while it is touched; its secondary progress is pinned at max.
 */
package com.dalvenix.movie.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import unnamed.DrawableIds

internal class MySeekBar(context: Context, attributeSet: AttributeSet) :
    AppCompatSeekBar(context, attributeSet) {

    init {
        // Applies the idle look before any touch happens.
        setSeekBar(false)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> setSeekBar(true)
            // Releasing or cancelling the touch brings back the idle look, and super still handles
            // every event.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setSeekBar(false)
        }
        return super.onTouchEvent(event)
    }

    private fun setSeekBar(active: Boolean) {
        if (active) {
            alpha = 1f
            progressDrawable = context.resources.getDrawable(DrawableIds.drawable_controller_progress_max)
            thumb = context.resources.getDrawable(DrawableIds.drawable_controller_thumb_max)
            // Sets secondary progress to max, the only value the override below accepts.
            secondaryProgress = max
        } else {
            alpha = 0.7f
            progressDrawable = context.resources.getDrawable(DrawableIds.drawable_controller_progress_min)
            thumb = context.resources.getDrawable(DrawableIds.drawable_controller_thumb_min)
            secondaryProgress = max
        }
    }

    override fun setSecondaryProgress(secondaryProgress: Int) {
        // Any value other than max is ignored; with max 100, a call with 40 does nothing and a
        // call with 100 goes through.
        if (secondaryProgress != max) {
            return
        }
        super.setSecondaryProgress(secondaryProgress)
    }
}
