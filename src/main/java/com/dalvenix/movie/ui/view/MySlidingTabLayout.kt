/*
 * A SlidingTabLayout subclass whose page-scroll hook passes every argument straight to the parent,
 * so the tabs behave as before.
 */
package com.dalvenix.movie.ui.view

import android.content.Context
import android.util.AttributeSet
import com.flyco.tablayout.SlidingTabLayout

internal class MySlidingTabLayout(context: Context, attributeSet: AttributeSet) :
    SlidingTabLayout(context, attributeSet) {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }
}
