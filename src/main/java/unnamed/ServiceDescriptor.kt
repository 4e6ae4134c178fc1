package unnamed

/**
 * Base of everything a registry can hold. Where two entries share an id, the one with the higher
 * priority is kept.
 */
interface ServiceDescriptor {
    val priority: Int
        get() = 0
}
