package unnamed

/**
 * Something an EventSink accepts.
 */
open class Event
