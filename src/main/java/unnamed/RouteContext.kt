package unnamed

/**
 * The routed request a page handler receives.
 */
typealias RouteContext = IntentData
