package unnamed

/**
 * Page handlers receive the parsed jump request.
 */
typealias IntentData = PageIntent
