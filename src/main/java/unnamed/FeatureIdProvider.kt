package unnamed

/**
 * The feature registry's id.
 */
object FeatureIdProvider {
    private val ID = ModuleId("e97e5a2a-e489-3486-9fdf-76b12109996e")

    fun id(): ModuleId = ID
}
