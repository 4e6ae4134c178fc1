package unnamed

/**
 * The JSON codec log payloads are written with; the same one the API uses.
 */
typealias LogJson = ApiJson
