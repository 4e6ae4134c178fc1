/*
 * Draws a circular signal gauge: a grey disc, a dial bitmap, a pointer bitmap rotated by progress,
 * and a progress bitmap clipped to an arc band that grows with progress. Sizes come from the
 * measured size and are kept in lazy values computed on first draw.
 */
package com.torsara.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.Colors
import unnamed.Drawables
import unnamed.MathUtils.max
import unnamed.MathUtils.min

internal class SignalProgress(context: Context, attr: AttributeSet) : View(context, attr) {

    private val progressBg by lazy { BitmapFactory.decodeResource(resources, Drawables.signal_check_number) }

    private val progressLine by lazy { BitmapFactory.decodeResource(resources, Drawables.signal_check_pointer) }

    private val progressBitmap by lazy { BitmapFactory.decodeResource(resources, Drawables.signal_check_process) }

    private val bgColor by lazy { resources.getColor(Colors.text_999999) }

    private val strokeWidthDouble by lazy { width * 0.1f }

    /**
     * The lazy sizes read the private width and height set in onMeasure; they are fixed at first
     * access, so later size changes do not update them.
     */
    private val src by lazy { Rect(-width / 2, -height / 2, width / 2, height / 2) }

    private val progressDiff by lazy { width * 0.125f }

    private val srcf by lazy {
        RectF(
            -width / 2 + progressDiff,
            -height / 2 + progressDiff,
            width / 2 - progressDiff,
            height / 2 - progressDiff
        )
    }

    private val paint by lazy {
        Paint().apply {
            color = bgColor
        }
    }

    private val path by lazy { Path() }

    override fun onDraw(canvas: Canvas) {
        canvas ?: return
        // Progress 0..100 maps to 0..270 degrees, and the arc starts at 135, so progress 50 covers
        // 135 to 270.
        val realProgress = progress * 2.7f
        canvas.translate(width / 2f, height / 2f)
        canvas.drawCircle(0f, 0f, (width / 2 - 10).toFloat(), paint)
        canvas.drawBitmap(progressBg, null, src, paint)
        canvas.save()
        canvas.rotate(realProgress)
        canvas.drawBitmap(progressLine, null, src, paint)
        canvas.restore()
        path.reset()
        // srcf is shrunk for the inner arc and restored for the outer arc drawn backwards, closing
        // an annular sector; at width 200, srcf spans -75..75 and the inner edge spans -55..55.
        srcf.inset(strokeWidthDouble, strokeWidthDouble)
        path.addArc(srcf, 135f, realProgress)
        srcf.inset(-strokeWidthDouble, -strokeWidthDouble)
        path.arcTo(srcf, 135f + realProgress, -realProgress)
        path.close()
        canvas.clipPath(path)
        canvas.drawBitmap(progressBitmap, null, src, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = measuredWidth
        height = measuredHeight
    }

    private var width = 0

    private var height = 0

    var progress = 0f
        set(value) {
            // Clamped to 0..100, and each set triggers a redraw.
            field = (min(100f, max(0f, value)))
            invalidate()
        }
}
