package unnamed

/**
 * Feature settings are read from the app handle itself.
 */
object FeatureHub {
    fun of(handle: Any?): Any? = handle
}
