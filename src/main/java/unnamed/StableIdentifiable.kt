package unnamed

/**
 * 该类仅作为标识
 */
interface StableIdentifiable: Identifiable2
