package unnamed

/**
 * The movie section's remote config (as stored by ConfigStore).
 */
typealias MovieRemoteConfig = ConfigData
