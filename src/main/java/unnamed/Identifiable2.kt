/*
 * A service descriptor that also exposes a module id.
 */
package unnamed

interface Identifiable2 : ServiceDescriptor {
    val id: ModuleId
}
