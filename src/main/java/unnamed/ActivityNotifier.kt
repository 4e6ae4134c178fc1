package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Remembers the activity whose page was shown last, when the page asks for it.
 */
object ActivityNotifier {
    @Volatile
    private var last: WeakReference<Activity>? = null

    fun dispatch(activity: Activity, dispatch: Boolean) {
        if (dispatch) {
            last = WeakReference(activity)
        }
    }
}
