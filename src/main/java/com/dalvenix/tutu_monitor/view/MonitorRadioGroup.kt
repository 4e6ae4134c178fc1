/*
 * A RadioGroup that delegates click and visibility tracking to a MonitorViewHelper and also tracks
 * selection changes. setOnCheckedChangeListener wraps the caller's listener, so every change first
 * goes through dispatchCheckedChanged. That method calls trackClick on the newly checked child
 * when the child is a MonitorComponent, then notifies the original listener.
 */
package com.dalvenix.tutu_monitor.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import unnamed.ClickListenerHost
import unnamed.MonitorComponent
import unnamed.MonitorViewHelper

class MonitorRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    RadioGroup(
        context,
        attrs
    ), MonitorComponent, ClickListenerHost {

    @JvmField
    val monitorHelper = MonitorViewHelper(this)

    override fun setOnCheckedChangeListener(listener: RadioGroup.OnCheckedChangeListener?) {
        // A null listener is passed through unchanged, clearing the callback instead of being
        // wrapped.
        if (listener == null) {
            super.setOnCheckedChangeListener(null)
        } else {
            super.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    dispatchCheckedChanged(listener, group!!, checkedId)
                }
            })
        }
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        monitorHelper.setOnClickListener(listener)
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

    companion object {
        // Tracks a click on the newly checked child before notifying the listener.
        @JvmStatic
        fun dispatchCheckedChanged(
            listener: OnCheckedChangeListener,
            group: RadioGroup, checkedId: Int
        ) {
            // When the check is cleared, RadioGroup reports -1, which matches no child, so nothing
            // is tracked and only the listener runs.
            val view = group.findViewById<View>(checkedId)
            if (view is MonitorComponent) {
                view.trackClick()
            }
            listener.onCheckedChanged(group, checkedId)
        }
    }
}
