package unnamed

/**
 * Receives the statistics events of the movie pages (the page events listener).
 */
typealias StatsListener = MovieEventListener
