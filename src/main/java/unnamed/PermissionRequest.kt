package unnamed

/**
 * A set of Android permission names that are asked for, or checked, together.
 */
data class PermissionRequest(val permissions: Set<String>)

/** Checks permissions for one app context. */
class PermissionGate(private val context: android.content.Context) {
    /** True when every permission of the request is granted. */
    fun isGranted(request: PermissionRequest): Boolean = request.permissions.all {
        androidx.core.content.ContextCompat.checkSelfPermission(context, it) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED
    }
}
