/*
 * A read-only view of a module's identity, configuration and current state.
 */
package unnamed

interface ModuleDescriptor {
    val settings: ModuleSettings

    val name: String

    val isEnabled: Boolean

    val tags: List<String>

    val details: NamedEntity

    val status: ModuleStatus
}
