package unnamed

/**
 * A set of permissions to hold: every one of [permissions], at least one of [anyOf] (when not
 * empty), and the single [permission] (when given).
 */
class PermissionSet(
    val permissions: Set<String> = emptySet(),
    val anyOf: Set<String> = emptySet(),
    val permission: String? = null
) {
    fun allOf(): Set<String> = permissions

    fun anyOf(): Set<String> = anyOf

    fun single(): String? = permission

    companion object {
        /** The permission checks of the app that [owner] belongs to. */
        fun of(owner: Any?): PermissionGate = PermissionGate(resolveContext(owner))
    }
}
