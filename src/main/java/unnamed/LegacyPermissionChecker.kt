package unnamed

import android.content.Context
import android.os.Process

/**
 * Permission check for devices before API 23 (permissions granted at install time).
 */
object LegacyPermissionChecker {
    fun checkPermission(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())
}
