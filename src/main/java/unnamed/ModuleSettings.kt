package unnamed

/**
 * A module's settings.
 */
class ModuleSettings
