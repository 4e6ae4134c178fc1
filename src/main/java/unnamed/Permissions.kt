package unnamed

/** A set of permissions to check. */
typealias Permissions = PermissionSet
