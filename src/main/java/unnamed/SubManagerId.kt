package unnamed

/**
 * Sub-managers are identified the same way as modules.
 */
typealias SubManagerId = ModuleId
