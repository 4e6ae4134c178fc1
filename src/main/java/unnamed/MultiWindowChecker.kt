/*
 * Reports whether the given activity is currently shown in multi-window mode.
 */
package unnamed

import android.app.Activity

public object MultiWindowChecker {
	public fun isInMultiWindow(activity: Activity): Boolean = activity.isInMultiWindowMode
}
