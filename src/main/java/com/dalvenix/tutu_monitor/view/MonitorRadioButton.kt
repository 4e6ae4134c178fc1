/*
 * An AppCompatRadioButton that delegates trackClick and trackVisibility to a MonitorViewHelper.
 * Both setOnClickListener and setOriginalOnClickListener register directly on the platform, so the
 * helper is never given a click listener.
 */
package com.dalvenix.tutu_monitor.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import unnamed.ClickListenerHost
import unnamed.MonitorComponent
import unnamed.MonitorViewHelper

class MonitorRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatRadioButton(
    context, attrs
), MonitorComponent, ClickListenerHost {

    @JvmField
    val monitorHelper = MonitorViewHelper(this)

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Unlike setOnClickListener in the other monitor views, this goes to super instead of the
        // helper, so clicks are not tracked here; a MonitorRadioGroup parent with a checked-change
        // listener still tracks the button when it becomes checked.
        super.setOnClickListener(listener)
    }

    override fun setOriginalOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)
    }

    override fun trackClick() {
        monitorHelper.trackClick()
    }

    override fun trackVisibility(visible: Boolean) {
        monitorHelper.trackVisibility(visible)
    }
}
