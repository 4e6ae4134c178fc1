package unnamed

/**
 * A set of Android permission names that are asked for, or checked, together.
 */
data class PermissionRequest(val permissions: Set<String>)
