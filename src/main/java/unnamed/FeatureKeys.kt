package unnamed

/**
 * Ids of the features in the feature registry.
 */
object FeatureKeys {
    // The code gives no value for this id; any id that stays the same for the process will do.
    private val MOVIE = randomModuleId()

    @JvmStatic
    fun movie(): ModuleId = MOVIE
}
