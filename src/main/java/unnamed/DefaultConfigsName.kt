package unnamed

/**
 * Makes the ids sub-managers register under.
 */
typealias DefaultConfigs = ModuleIdFactory
