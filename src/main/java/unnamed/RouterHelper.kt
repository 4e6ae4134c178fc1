package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the activity that received a launch route, so a route can still be delivered to it while
 * it is alive.
 */
class RouterHelper private constructor(activity: Activity) {
    private val activityRef = WeakReference(activity)

    override fun toString(): String = "RouterHelper(" + activityRef.get()?.javaClass?.simpleName + ")"

    companion object {
        fun create(activity: Activity): RouterHelper = RouterHelper(activity)
    }
}
