package unnamed

/**
 * Base of the provider types.
 */
interface Provider
