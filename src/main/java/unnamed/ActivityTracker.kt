package unnamed

import android.app.Activity
import android.util.Log

/**
 * Outside production: logs every activity created and destroyed with the number still alive, to
 * spot leaks while testing.
 */
class ActivityTracker {
    private val alive = LinkedHashMap<Int, String>()

    fun onCreated(activity: Activity) {
        synchronized(alive) { alive[System.identityHashCode(activity)] = activity.javaClass.name }
        Log.d(TAG, "created " + activity.javaClass.simpleName + ", alive " + count())
    }

    fun onDestroyed(activity: Activity) {
        synchronized(alive) { alive.remove(System.identityHashCode(activity)) }
        Log.d(TAG, "destroyed " + activity.javaClass.simpleName + ", alive " + count())
    }

    private fun count(): Int = synchronized(alive) { alive.size }

    companion object {
        private const val TAG = "ActivityTracker"
    }
}
