/*
 * Draws plain String text justified, so each laid-out line except the last fills the view width
 * through equal gaps added between its characters. The last line, and any line ending in a
 * newline, is drawn as it is. onDraw walks the framework Layout for each line's range and
 * baseline, then hands the line and its natural width to drawJustifiedLine. Text that is not a
 * String falls back to normal TextView drawing.
 */
package com.torsara.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.text.StaticLayout
import android.util.AttributeSet
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class AlignTextView : TextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Draws one line a character at a time; lineWidth is the line's natural width, and the view
     * width left over after it is shared between the gaps.
     */
    fun drawJustifiedLine(canvas: Canvas?, line: String, baseLine: Float, lineWidth: Float) {
        var startX = paddingLeft.toFloat()
        if (line.length == 0) {
            return
        }

        // A line ending in a newline closes a paragraph, so it is left unstretched.
        val spaceLastCharacter = line[line.length - 1] == '\n'
        // Gaps are counted between code points, not at spaces, so a surrogate pair counts as one
        // character.
        val spaceNum = line.codePointCount(0, line.length) - 1

        if (spaceLastCharacter || spaceNum == 0) {
            canvas?.drawText(line, startX, baseLine, paint)
            return
        }

        // Example: a measuredWidth of 300 with 10 px padding on each side and a lineWidth of 250
        // leaves 30 px; a four-character line has 3 gaps, so each gets 10 px.
        val spaceWidth: Float = (measuredWidth - lineWidth - paddingLeft - paddingRight) / spaceNum

        var index = 0
        while (index < line.length) {
            val next = line.offsetByCodePoints(index, 1)
            val characterStr = line.substring(index, next)
            val characterWidth = StaticLayout.getDesiredWidth(characterStr, paint)
            canvas?.drawText(characterStr, startX, baseLine, paint)
            // Advance by the character's own width plus the shared gap.
            startX += characterWidth + spaceWidth
            index = next
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Only String text is justified; styled text such as a Spanned takes the normal drawing
        // path.
        if (text is String) {
            paint.color = currentTextColor
            val length = layout.lineCount
            for (i in 0..<length) {
                // Layout baselines are relative to the text area, so the top padding is added.
                val baseLine = layout.getLineBaseline(i) + paddingTop
                val start = layout.getLineStart(i)
                val end = layout.getLineEnd(i)
                // The last line is drawn left-aligned from its start to the end of the text, and
                // the loop stops.
                if (i == layout.lineCount - 1) {
                    canvas?.drawText(
                        text.subSequence(start, text.length).toString(),
                        paddingLeft.toFloat(), baseLine.toFloat(), paint
                    )
                    break
                }
                drawJustifiedLine(
                    canvas, text.subSequence(start, end).toString(),
                    baseLine.toFloat(), StaticLayout.getDesiredWidth(text, start, end, paint)
                )
            }
        } else
            super.onDraw(canvas)
    }
}
