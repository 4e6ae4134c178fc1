package unnamed

/** The app's configuration, as the lifecycle tracker reads it from the app handle. */
val ManagerLifecycle.configHolder: AppConfig
    get() = ConfigHolder.of(this)

fun AppConfig.environment(): Environment = getEnvironment()
