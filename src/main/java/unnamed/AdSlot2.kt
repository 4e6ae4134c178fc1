package unnamed

/**
 * An ad position handed out by adSlot(); no provider hands one out in this app.
 */
interface AdSlot2 {
    fun codeId(): String
}
