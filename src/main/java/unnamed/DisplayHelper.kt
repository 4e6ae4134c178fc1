package unnamed

import android.content.Context

object DisplayHelper {
    /**
     * The system status bar height in pixels, or 24 dp when the platform does not say.
     */
    fun statusBarHeight(context: Context): Int {
        val res = context.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) {
            return res.getDimensionPixelSize(id)
        }
        return (24 * res.displayMetrics.density + 0.5f).toInt()
    }
}
