/*
 * Passes an activity and its arguments straight to OptionDialog; its onCreate only defers to the
 * parent.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

class ActivityAdapter(val activity: Activity, data: List<MenuOption>, info: WifiListItem, click: UserSettings) :
    OptionDialog(activity, data, info, click) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
