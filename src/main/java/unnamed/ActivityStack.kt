package unnamed

/**
 * An ordered collection kept in insertion order; the newest entry is last.
 */
class ActivityStack<T> : ArrayList<T>()
