package unnamed

/**
 * The configuration id SdkConfig serves.
 */
object ConfigIds {
    private val SUPPORTED = ModuleId("d39f0a7c-ecde-3131-be61-22e9bc6c4aad")

    fun supportedId(): ModuleId = SUPPORTED
}
