package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the host's current activity: the activity last created or resumed.
 */
class ManagerActivityCallbacks(private val host: SubManagerHost) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        host.setCurrentActivity(WeakReference(activity))
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        host.setCurrentActivity(WeakReference(activity))
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * The reference is cleared only when it still points at the destroyed activity.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (host.getCurrentActivity().get() === activity) {
            host.setCurrentActivity(WeakReference(null))
        }
    }
}
