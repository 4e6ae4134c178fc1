package unnamed

/**
 * Picks the handle the ad configuration is read from; it is the app handle itself.
 */
object AdFeature {
    fun of(owner: Any?): Any? = owner
}
