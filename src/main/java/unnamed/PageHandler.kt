package unnamed

/**
 * Handles the jump requests of one page id. Among handlers of the same id the router keeps the
 * one with the highest priority.
 */
interface PageHandler : ServiceDescriptor {
    val id: String

    val enabled: Boolean

    fun onIntent(intent: IntentData)
}
