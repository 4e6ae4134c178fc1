/*
 * Abstract component holding a PermissionSet, with priority taken from PrioritizedItem's
 * implementation.
 */
package unnamed

abstract class BaseComponent : PrioritizedItem(), StableIdentifiable {
    val state = PermissionSet()

    override val priority: Int get() = super<PrioritizedItem>.priority
}
