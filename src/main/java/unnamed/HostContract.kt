package unnamed

/**
 * Something that carries a configuration value (null when none is set).
 */
interface HostContract {
    val config: ConfigValue?
}
