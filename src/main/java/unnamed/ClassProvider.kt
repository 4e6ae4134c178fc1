package unnamed

/**
 * Exposes the Java class backing this declaration container.
 */
interface ClassProvider : DeclarationContainer {
    /**
     * As a member, this shadows Kotlin's javaClass extension when called on a ClassProvider.
     */
    val javaClass: Class<*>

}
