package unnamed

/**
 * The entry kinds TalkingDataTracker sorts by; the same ids as EventType.
 */
typealias EventCategory = EventType
