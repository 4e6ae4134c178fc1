package com.dalvenix.movie.ui.view.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2 as PagerWidget

/**
 * The movie pager: an androidx ViewPager2 (orientation from android:orientation, horizontal by
 * default) that also gives access to its RecyclerView and takes any RecyclerView adapter.
 */
class ViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Page change callbacks of this pager.
     */
    abstract class OnPageChangeCallback : PagerWidget.OnPageChangeCallback()

    private val pager = PagerWidget(context)

    init {
        pager.orientation = attrs?.getAttributeIntValue(ANDROID_NS, "orientation", ORIENTATION_HORIZONTAL)
            ?: ORIENTATION_HORIZONTAL
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun registerOnPageChangeCallback(callback: OnPageChangeCallback) {
        pager.registerOnPageChangeCallback(callback)
    }

    fun unregisterOnPageChangeCallback(callback: OnPageChangeCallback) {
        pager.unregisterOnPageChangeCallback(callback)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        pager.adapter = adapter
    }

    fun getAdapter(): RecyclerView.Adapter<*>? = pager.adapter

    fun getCurrentItem(): Int = pager.currentItem

    fun setCurrentItem(item: Int) {
        pager.currentItem = item
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        pager.setCurrentItem(item, smoothScroll)
    }

    fun setOffscreenPageLimit(limit: Int) {
        pager.offscreenPageLimit = limit
    }

    fun setOrientation(orientation: Int) {
        pager.orientation = orientation
    }

    fun getRecyclerView(): RecyclerView = pager.getChildAt(0) as RecyclerView

    companion object {
        const val ORIENTATION_HORIZONTAL = PagerWidget.ORIENTATION_HORIZONTAL
        const val ORIENTATION_VERTICAL = PagerWidget.ORIENTATION_VERTICAL
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
