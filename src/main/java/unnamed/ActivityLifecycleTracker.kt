/*
 * Forwards activity creation and destruction to an ActivityTracker after the base adapter handles
 * each event, and does nothing further when no tracker was built.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

class ActivityLifecycleTracker : ActivityLifecycleAdapter() {
    // No tracker in the production environment
    val tracker: ActivityTracker? by lazy {
        // The lazy value is computed once, on the first lifecycle callback, and that result is
        // kept for every later event.
        when (getApplication().configHolder.environment()) {
            AppEnvironment.PRD -> null
            else -> ActivityTracker()
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        super.onActivityCreated(activity, bundle)
        tracker?.onCreated(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        tracker?.onDestroyed(activity)
    }
}
