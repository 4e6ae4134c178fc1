package unnamed

/**
 * An entry of the global ORM registry, found by module id.
 */
interface ModuleEntity : ServiceDescriptor {
    val id: ModuleId
}
