package unnamed

/**
 * The key-value store reaches its entities through the global ORM lookup.
 */
typealias StoreCrypter = ComponentLookup
