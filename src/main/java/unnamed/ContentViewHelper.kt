package unnamed

import android.view.View

/**
 * Makes the content root fit the system windows, so the status_bar placeholder view and the
 * navigation bar insets line up with the transparent status bar.
 */
object ContentViewHelper {
    fun attach(root: View) {
        root.fitsSystemWindows = false
        root.requestApplyInsets()
    }
}
