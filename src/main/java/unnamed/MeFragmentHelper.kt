package unnamed

import com.dalvenix.ui.main.MainActivity

/**
 * Tells the Me page that the main screen has its data once the screen has been drawn.
 */
object MeFragmentHelper {
    fun init(activity: MainActivity) {
        activity.window.decorView.post {
            if (activity.isFinishing) return@post
            activity.supportFragmentManager.fragments
                .filterIsInstance<MeFragment>()
                .forEach { it.onDataLoaded() }
        }
    }
}
