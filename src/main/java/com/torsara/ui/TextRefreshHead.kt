package com.torsara.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Pull-to-refresh head of the Wi-Fi list: a single line of text.
 */
class TextRefreshHead(context: Context, attrs: AttributeSet?) : SimpleComponent(context, attrs, 0) {
    val textView: TextView = TextView(context).also {
        it.gravity = Gravity.CENTER
        addView(it)
    }
}
