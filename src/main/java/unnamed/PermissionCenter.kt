package unnamed

/**
 * Foreground changes of the application: instance receives true when the first activity starts
 * and false when the last one stops.
 */
object PermissionCenter {
    val instance = ConnectStateFlow<Boolean>()
}
