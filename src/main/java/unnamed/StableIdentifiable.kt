package unnamed

/**
 * 该类仅作为标识
 */
interface StableIdentifiable: Identifiable2 {
    /** Whether the module is switched on. */
    val isEnabled: Boolean
        get() = true
}
