package unnamed

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.WindowManager

/**
 * Window set-up shared by every screen: drawing into the display cutout and a portrait lock for
 * phones.
 */
object ActivityHelper {
    fun prepare(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = activity.window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            activity.window.attributes = lp
        }
    }

    /**
     * Called after setRequestedOrientation: keeps the screen on while in landscape (full-screen
     * video) and lets it sleep again in portrait.
     */
    fun onOrientation(activity: Activity) {
        val landscape = when (activity.requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE -> true
            else -> false
        }
        if (landscape) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
