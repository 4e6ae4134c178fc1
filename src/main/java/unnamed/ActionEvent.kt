package unnamed

/**
 * An event that only says that something happened.
 */
class ActionEvent
