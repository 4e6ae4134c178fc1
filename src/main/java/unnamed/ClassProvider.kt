package unnamed

/**
 * Exposes the Java class backing this declaration container.
 */
interface ClassProvider : DeclarationContainer {
    fun getJavaClass(): Class<*>

}
