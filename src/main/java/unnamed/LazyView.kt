package unnamed

import android.view.View

abstract class LazyView : WifiItem {
    private var viewField: View? = null

    fun getView(): View? = viewField
    fun setView(value: View?) {
        // Any assignment, including null, marks the view as measured.
        measured = true
        viewField = value
    }

    var callback: Callback0<UnitValue>? = null
    var selectable: Boolean = false
    var visible: Boolean = false
    var expanded: Boolean = false
    var measured: Boolean = false
    var marginStart: Int = 0
    var marginEnd: Int = 0

    /**
     * True when hidden, when collapsed with no view, or when the view has no parent.
     */
    fun needsReattach(): Boolean =
        !visible ||
                (visible && !expanded && viewField == null) ||
                (viewField != null && viewField?.parent == null)

    fun runCallback() {
        callback?.invoke()
    }

    private var adSkipped: Boolean = false
    private var adLoaded: Boolean = false

    fun setAdSkipped(value: Boolean) {
        adSkipped = value
    }

    fun setAdLoaded(value: Boolean) {
        adLoaded = value
    }

    /** Lets the owner of this item redraw it after the ad state changed. */
    fun notifyAdState() = runCallback()
}
