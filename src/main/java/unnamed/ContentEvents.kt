package unnamed

/**
 * Content events of the movie pages (the page events listener).
 */
typealias ContentEvents = MovieEventListener
