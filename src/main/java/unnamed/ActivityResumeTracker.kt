/*
 * Tracks the most recently resumed activity in the host's currentActivity, held through a weak
 * reference.
 */
package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

class ActivityResumeTracker(val manager: SubManagerHost) : ActivityLifecycleAdapter() {
    override fun onActivityResumed(activity: Activity) {
        manager.currentActivity = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the tracked one, so a newer resumed activity
        // is kept.
        if (manager.currentActivity.get() == activity) {
            manager.currentActivity = WeakReference(null)
        }
    }
}
