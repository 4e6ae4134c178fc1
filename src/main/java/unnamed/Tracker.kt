package unnamed

/**
 * The global state's tracker.
 */
class Tracker
