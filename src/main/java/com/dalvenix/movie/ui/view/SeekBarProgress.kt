/*
 * A plain view that records its size on each layout pass and holds progress settings for callers;
 * it draws nothing beyond the base view.
 */
package com.dalvenix.movie.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

internal class SeekBarProgress(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {

    var viewWidth = 0
    var viewHeight = 0
    var progress = 0f
    var progressHeight = 10
    var targetWidth = 10

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Both values stay 0 until the first layout pass and update on every later one.
        viewWidth = width
        viewHeight = height
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
