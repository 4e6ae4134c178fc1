package unnamed

/**
 * The foundation's shared state (application, current activity, executor, registry) is the one
 * AppGlobalState instance.
 */
object FoundationHolder {
    fun get(): AppGlobalState = holder
}
