package unnamed

/**
 * One item of a SessionPayload.
 */
class SessionItem
