package unnamed

/**
 * Ids of the features in the feature registry.
 */
object FeatureKeys {
    private val MOVIE = ModuleId("5b0c4f57-2d0e-4a35-9a3e-6f2a0b8c1d47")

    @JvmStatic
    fun movie(): ModuleId = MOVIE
}
