package unnamed

/**
 * The application's manager host.
 */
fun currentApp(): ManagerLifecycle = getApplication()
