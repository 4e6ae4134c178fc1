package unnamed

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Asks for runtime permissions from an activity or a fragment through a small headless fragment;
 * the callback gets true when every permission was granted.
 */
class PermissionHelper(
    private val activity: AppCompatActivity? = null,
    private val fragment: Fragment? = null,
) {

    fun request(callback: (Boolean) -> Unit, vararg permissions: String) {
        val context = activity ?: fragment?.context
        if (context == null) {
            callback(false)
            return
        }
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            callback(true)
            return
        }
        val manager: FragmentManager = activity?.supportFragmentManager ?: fragment!!.childFragmentManager
        val requester = RequestFragment()
        requester.permissions = arrayOf(*permissions)
        requester.callback = callback
        manager.beginTransaction().add(requester, TAG).commitAllowingStateLoss()
    }

    /** Headless fragment that asks once and removes itself. */
    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var callback: ((Boolean) -> Unit)? = null
        private var asked = false

        override fun onStart() {
            super.onStart()
            if (permissions.isEmpty() || callback == null) {
                removeSelf()
                return
            }
            if (asked) return
            asked = true
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            @Suppress("DEPRECATION")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            if (requestCode != REQUEST_CODE) return
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            callback?.invoke(granted)
            callback = null
            removeSelf()
        }

        private fun removeSelf() {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    private companion object {
        const val TAG = "permission_helper"
        const val REQUEST_CODE = 0x5a11
    }
}
