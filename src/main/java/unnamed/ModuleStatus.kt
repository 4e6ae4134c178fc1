package unnamed

/**
 * A module's status.
 */
class ModuleStatus
