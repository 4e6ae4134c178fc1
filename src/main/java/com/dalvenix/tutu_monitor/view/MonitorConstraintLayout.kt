/*
 * A ConstraintLayout that hands click and visibility tracking to a MonitorViewHelper built on
 * itself. Listeners passed to setOnClickListener go to the helper, and setOriginalOnClickListener
 * is the path to the platform's own registration.
 */
package com.dalvenix.tutu_monitor.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ClickListenerHost
import unnamed.MonitorComponent
import unnamed.MonitorViewHelper

class MonitorConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(
        context,
        attrs
    ), MonitorComponent, ClickListenerHost {

    @JvmField
    val monitorHelper = MonitorViewHelper(this)

    override fun setOnClickListener(listener: View.OnClickListener?) {
        monitorHelper.setOnClickListener(listener)
    }

    override fun setOriginalOnClickListener(listener: View.OnClickListener?) {
        // Calls super, so it bypasses the overridden setOnClickListener and the helper and
        // registers the listener on the view itself.
        super.setOnClickListener(listener)
    }

    override fun trackClick() {
        monitorHelper.trackClick()
    }

    override fun trackVisibility(visible: Boolean) {
        monitorHelper.trackVisibility(visible)
    }
}
