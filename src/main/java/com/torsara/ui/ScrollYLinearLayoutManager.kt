/*
 * Linear layout manager that estimates the list's vertical scroll offset by assuming every item is
 * dp_108 tall, and records child heights after each layout.
 */
package com.torsara.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap
import unnamed.Dimens

class ScrollYLinearLayoutManager(private val context: Context) :
    LinearLayoutManager(context) {

    /**
     * 存储子view的 index -> height
     */
    private val itemHeights: MutableMap<Int, Int> = HashMap()

    /**
     * Y偏移量 = 第一个可见item的位置 * ITEM高度 + 第一个可见item超出的距离
     */
    fun getScrollOffsetY(): Int {
        return try {
            if (getChildCount() != 0) {
                // Example: first visible position 3, its top at y -40, items 300 px tall gives 40
                // + 900 = 940. An empty layout or any exception yields 0.
                val first = findFirstVisibleItemPosition()
                (-(findViewByPosition(first)?.y?.toInt() ?: 0)) + (first * (context?.resources?.getDimensionPixelSize(/* id = */ Dimens.dp_108)
                    ?: 0))
            } else {
                0
            }
        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * 布局完成后记录每个子view的高度
     */
    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        // Rebuilt after each layout for indices 0 until getChildCount(). The !! throws if getChildAt(i) returns null.
        for (i in 0 until getChildCount()) {
            itemHeights[i] = getChildAt(i)!!.height
        }
    }

}
