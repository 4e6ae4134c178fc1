package unnamed

/**
 * The remote config that ConfigStore keeps: the movie section's config under its other name.
 */
typealias ConfigData = MovieRemoteConfig
