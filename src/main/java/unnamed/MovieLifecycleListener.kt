package unnamed

import android.app.Activity

/**
 * Observes the lifecycle of the movie activities; implementations are found with ServiceLoader.
 */
interface MovieLifecycleListener {
    /**
     * Before the activity's super.onCreate.
     */
    fun onCreateBefore(activity: Activity)

    fun onCreate(activity: Activity)

    fun onStart(activity: Activity)

    fun onResume(activity: Activity)

    fun onPause(activity: Activity)

    fun onStop(activity: Activity)

    fun onDestroy(activity: Activity)
}
