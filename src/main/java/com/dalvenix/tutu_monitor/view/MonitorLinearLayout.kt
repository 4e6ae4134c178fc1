/*
 * An open LinearLayout that delegates click and visibility tracking to a MonitorViewHelper. Public
 * click listeners go to the helper, and subclasses inherit this routing unless they override it.
 */
package com.dalvenix.tutu_monitor.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import unnamed.ClickListenerHost
import unnamed.MonitorComponent
import unnamed.MonitorViewHelper

open class MonitorLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    LinearLayout(
        context,
        attrs
    ), MonitorComponent, ClickListenerHost {

    @JvmField
    val monitorHelper = MonitorViewHelper(this)

    override fun setOnClickListener(listener: OnClickListener?) {
        monitorHelper.setOnClickListener(listener)
    }

    override fun setOriginalOnClickListener(listener: View.OnClickListener?) {
        // Reaches the platform's setOnClickListener directly, bypassing the override above that
        // hands the listener to the helper.
        super.setOnClickListener(listener)
    }

    override fun trackClick() {
        monitorHelper.trackClick()
    }

    override fun trackVisibility(visible: Boolean) {
        monitorHelper.trackVisibility(visible)
    }
}
