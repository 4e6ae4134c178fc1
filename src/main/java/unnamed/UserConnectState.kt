package unnamed

/**
 * The state of the connect attempt the user started: whether one is running, and whether the
 * system reported a wrong password during it (set by the network receiver).
 */
object UserConnectState {
    @Volatile
    var active: Boolean = false

    @Volatile
    var passwordError: Boolean = false
}

/** Records whether the system reported a wrong password for the current attempt. */
fun AppGlobalState.setPasswordError(error: Boolean) {
    UserConnectState.passwordError = error
}

/** Whether the system reported a wrong password for the current attempt. */
fun AppGlobalState.isPasswordError(): Boolean = UserConnectState.passwordError

/** True while a connect attempt started by the user is running. */
fun AppGlobalState.isUserConnectActive(): Boolean = UserConnectState.active

private val permissionChecker by lazy { PermissionChecker() }

/** The permission module: checks the permissions of a [PermissionSet]. */
fun AppGlobalState.getPermissions(): PermissionChecker = permissionChecker

/** The permission module, as [getPermissions]. */
fun AppGlobalState.permissionManager(): PermissionChecker = permissionChecker
