package unnamed

import android.content.Context

/**
 * Checks and requests the permissions of a [PermissionSet] through the app's
 * [PermissionRequester2] (the one held by the global state).
 */
object PermissionManager {
    fun get(app: Any?): PermissionManager = this

    fun from(context: Context): PermissionManager = this

    fun hasPermissions(permissions: PermissionSet): Boolean =
        PermissionRequester2.hasAllPermissions(permissions)

    fun requestPermissions(permissions: PermissionSet) {
        holder.dispatcher.requestPermissions(permissions)
    }
}
