package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.widget.Checkable
import com.dalvenix.tutu_monitor.api.generate.bd.BdClickEvent
import com.dalvenix.tutu_monitor.api.generate.bd.BdExposeEvent

/**
 * Click and exposure tracking for one Monitor view: a click listener set through it reports a
 * "click" event before it runs; becoming visible reports an "expose" event once, until the view
 * is hidden again. Events name the view by its id's resource name and the page by the simple
 * class name of the activity that shows it.
 */
class MonitorViewHelper(private val view: View) {
    private var exposed = false

    fun setOnClickListener(listener: View.OnClickListener?) {
        val wrapped = listener?.let { original ->
            View.OnClickListener {
                trackClick()
                original.onClick(it)
            }
        }
        (view as ClickListenerHost).setOriginalOnClickListener(wrapped)
    }

    fun trackClick() {
        val event = BdClickEvent()
        event.setViewId(viewIdName())
        event.setName(label())
        event.setSelected((view as? Checkable)?.isChecked)
        event.setClickTime(System.currentTimeMillis())
        EventReporter.report(event)
    }

    fun trackVisibility(visible: Boolean) {
        if (visible && !exposed) {
            exposed = true
            val event = BdExposeEvent()
            event.setViewId(viewIdName())
            event.setName(label())
            EventReporter.report(event)
        } else if (!visible) {
            exposed = false
        }
    }

    private fun viewIdName(): String {
        if (view.id == View.NO_ID) return ""
        return try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            view.id.toString()
        }
    }

    private fun label(): String {
        var context = view.context
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        return if (context is Activity) context.javaClass.simpleName else ""
    }
}
