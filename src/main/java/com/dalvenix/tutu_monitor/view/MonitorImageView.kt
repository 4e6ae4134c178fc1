/*
 * An AppCompatImageView that routes setOnClickListener to a MonitorViewHelper and delegates
 * trackClick and trackVisibility to it. The platform's own listener slot is reached only through
 * setOriginalOnClickListener.
 */
package com.dalvenix.tutu_monitor.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.ClickListenerHost
import unnamed.MonitorComponent
import unnamed.MonitorViewHelper

class MonitorImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatImageView(
    context, attrs
), MonitorComponent, ClickListenerHost {

    @JvmField
    val monitorHelper = MonitorViewHelper(this)

    override fun setOnClickListener(listener: OnClickListener?) {
        monitorHelper.setOnClickListener(listener)
    }

    override fun setOriginalOnClickListener(listener: OnClickListener?) {
        // Calls super, so the listener lands on the view itself rather than going through the
        // helper again.
        super.setOnClickListener(listener)
    }

    override fun trackClick() {
        monitorHelper.trackClick()
    }

    override fun trackVisibility(visible: Boolean) {
        monitorHelper.trackVisibility(visible)
    }
}
