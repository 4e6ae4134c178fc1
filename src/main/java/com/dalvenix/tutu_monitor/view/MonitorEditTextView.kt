/*
 * An AppCompatEditText that delegates trackClick and trackVisibility to a MonitorViewHelper.
 * setOnClickListener is inherited unchanged, so listeners set on this view go straight to the
 * platform rather than through the helper.
 */
package com.dalvenix.tutu_monitor.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import unnamed.ClickListenerHost
import unnamed.MonitorComponent
import unnamed.MonitorViewHelper

class MonitorEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(
    context, attrs
), MonitorComponent, ClickListenerHost {

    @JvmField
    val monitorHelper = MonitorViewHelper(this)
    override fun setOriginalOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
    }

    override fun trackClick() {
        monitorHelper.trackClick()
    }

    override fun trackVisibility(visible: Boolean) {
        monitorHelper.trackVisibility(visible)
    }
}
