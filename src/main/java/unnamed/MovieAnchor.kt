package unnamed

/**
 * The movie whose episodes a MovieDataSources pages through.
 */
typealias MovieAnchor = MediaItem
