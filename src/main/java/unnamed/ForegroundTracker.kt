package unnamed

import com.dalvenix.ui.BaseActivity

/**
 * Follows one activity between onStart and onStop. track receives the time the app last went to
 * the background (0 before the first time).
 */
class ForegroundTracker(private val activity: BaseActivity<*>) {
    private var started = false
    private var backgroundSince = 0L

    fun track(endTime: Long) {
        backgroundSince = endTime
    }

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }

    override fun toString(): String =
        "ForegroundTracker(" + activity.javaClass.simpleName + ", started=" + started + ", background=" + backgroundSince + ")"
}
