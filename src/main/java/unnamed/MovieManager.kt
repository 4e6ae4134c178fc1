package unnamed

/**
 * The movie service implementation, as the episode pager uses it.
 */
typealias MovieManager = EpisodePlayerImpl
