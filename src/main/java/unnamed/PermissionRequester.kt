/*
 * Requests runtime permissions through PermissionHelper from an activity or a fragment and passes
 * the granted flag to result. Only an AppCompatActivity or a non-null fragment reaches the helper.
 * Otherwise result is called at once with false. Both callback classes forward the helper's
 * boolean unchanged.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

object PermissionRequester {
    fun requestPermissions(activity: Activity, result: (Boolean) -> Unit, vararg permissions: String) {
        if (activity is AppCompatActivity) {
            val helper = PermissionHelper(activity)
            helper.request(ActivityPermissionCallback(result), *permissions)
        } else {
            result(false)
        }
    }

    fun requestPermissionsFromFragment(fragment: Fragment?, result: (Boolean) -> Unit, vararg permissions: String) {
        if (fragment != null) {
            // The named argument selects the helper's fragment form rather than the activity form
            // used above.
            val helper = PermissionHelper(fragment = fragment)
            helper.request(FragmentPermissionCallback(result), *permissions)
        } else {
            result(false)
        }
    }

    private class ActivityPermissionCallback(private val result: (Boolean) -> Unit) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) = result(p1)
    }

    private class FragmentPermissionCallback(private val result: (Boolean) -> Unit) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) = result(p1)
    }
}
