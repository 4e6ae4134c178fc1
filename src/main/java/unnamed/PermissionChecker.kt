package unnamed

/**
 * The permission module: checks and requests the permissions of a [PermissionSet].
 */
open class PermissionChecker : PermissionRequester2() {
    fun hasPermission(permissions: PermissionSet): Boolean = hasAllPermissions(permissions)

    fun isGranted(permissions: PermissionSet): Boolean = hasAllPermissions(permissions)
}
