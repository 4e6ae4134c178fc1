/*
 * A card view that measures its height from the width spec, which makes it square.
 */
package com.dalvenix.movie.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

internal class SquareCardView(context: Context, attributeSet: AttributeSet) :
    CardView(context, attributeSet) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for both dimensions; an exact width of 300px gives a 300px
        // height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
