package unnamed

/**
 * The stored movie SDK configuration is the remote movie config.
 */
typealias ConfigData = MovieRemoteConfig
