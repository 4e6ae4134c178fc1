package unnamed

/**
 * The global state that module-level lookups are registered in.
 */
val env: AppGlobalState
    get() = holder
