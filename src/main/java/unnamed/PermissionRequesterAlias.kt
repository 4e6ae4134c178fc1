package unnamed

/**
 * The global state's permission requester.
 */
typealias PermissionRequester2 = PermissionRequester
