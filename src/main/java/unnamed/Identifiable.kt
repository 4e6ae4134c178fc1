package unnamed

/**
 * A component known to the kernel by a fixed id, whose configuration is fetched by loadConfig
 * when the config manager (SdkConfig) starts.
 */
interface Identifiable : SubConfigManager
