package unnamed

/**
 * What a page handler receives: the routed intent with its data.
 */
typealias PageContext = IntentData
