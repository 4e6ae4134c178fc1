package unnamed

/**
 * Identifies a module, sub-manager or service by a fixed UUID string. Two ids are equal when
 * their strings are equal, so an id can be used as a map key.
 */
data class ModuleId(val value: String) {
    override fun toString(): String = value
}
