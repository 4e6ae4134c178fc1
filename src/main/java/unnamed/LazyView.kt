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
    private var rendered: Boolean = false
    private var exposed: Boolean = false
    private var viewReady: Boolean = false
    private var readyAction: (() -> Unit)? = null

    /** The list has bound this item once and asked to hear when its view is ready. */
    var isAttached: Boolean = false
    var isHidden: Boolean = false
    /** The first time the ad view shows, its height grows in. */
    var needsHeightAnimation: Boolean = true

    /** No ad will come for this item (skipped). */
    val isFailed: Boolean
        get() = adSkipped

    val isLoaded: Boolean
        get() = adLoaded

    fun setAdSkipped(value: Boolean) {
        adSkipped = value
    }

    fun setAdLoaded(value: Boolean) {
        adLoaded = value
    }

    fun setRendered(value: Boolean) {
        rendered = value
    }

    fun setExposed(value: Boolean) {
        exposed = value
    }

    fun hasView(): Boolean = viewField != null

    /** Marks the view ready to show; the list is told through onReady. */
    fun setViewReady(value: Boolean) {
        viewReady = value
        if (value) {
            readyAction?.invoke()
        }
    }

    /** action runs each time the view becomes ready or the ad state changes. */
    fun onReady(action: () -> Unit) {
        readyAction = action
    }

    /** Lets the owner of this item redraw it after the ad state changed. */
    fun notifyAdState() {
        runCallback()
        readyAction?.invoke()
    }
}
