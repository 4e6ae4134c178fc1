package unnamed

/**
 * An entry of the user ORM registry, found by module id.
 */
interface Dao : ServiceDescriptor {
    val id: ModuleId
}
