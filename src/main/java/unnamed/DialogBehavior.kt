/*
 * Hooks through which a dialog builder lets a behavior set up its window, create and lay out its
 * root view, react to show, cancel and dismiss, and pick a color for the theme. Callers pass in
 * the window, inflater and DialogBuilder.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.afollestad.materialdialogs.internal.main.DialogLayout

internal interface DialogBehavior {

    fun setupWindow(
        context: Context,
        window: Window,
        view: DialogLayout,
        maxWidth: Int?
    )

    fun createRootView(
        creatingContext: Context,
        dialogWindow: Window,
        layoutInflater: LayoutInflater,
        dialog: DialogBuilder
    ): ViewGroup

    fun createLayout(root: ViewGroup): DialogLayout

    fun onCancel(dialog: DialogBuilder)

    fun onDismiss(): Boolean

    fun onShow(dialog: DialogBuilder)

    fun updateLayout(layout: DialogLayout, screenHeight: Int, horizontalMargin: Float)

    /**
     * resolveBehaviorColor passes true here when the theme's primary text color is not dark.
     */
    fun getColorForTheme(isDark: Boolean): Int
}
