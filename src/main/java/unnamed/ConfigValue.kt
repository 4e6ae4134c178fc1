package unnamed

/**
 * The value part of a configuration entry.
 */
class ConfigValue
