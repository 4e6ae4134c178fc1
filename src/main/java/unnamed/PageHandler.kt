package unnamed

/**
 * Handles the jump requests of one page id. Among handlers of the same id the router keeps the
 * one with the highest priority.
 */
interface PageHandler : ServiceDescriptor {
    val id: String

    /** The page ids it handles: its id, or several for a handler of a whole screen. */
    val ids: List<String>
        get() = listOf(id)

    val enabled: Boolean

    fun onIntent(intent: IntentData)
}
