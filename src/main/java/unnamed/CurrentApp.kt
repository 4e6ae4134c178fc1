package unnamed

/**
 * The application's manager host.
 */
fun currentApp(): ManagerLifecycle = getApplication()

/**
 * Keep-alive work is allowed only once the host has started, which happens after the user has
 * agreed to the privacy terms.
 */
fun ManagerLifecycle.canKeepAlive(): Boolean = isStarted()
