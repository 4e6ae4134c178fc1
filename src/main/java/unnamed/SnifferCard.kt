/*
 * A low-priority module entry, always enabled, with the sniffer module id and a default permission
 * set.
 */
package unnamed

class SnifferCard : StableIdentifiable {
    override val id: ModuleId = ModuleType.SNIFFER.uuid
    override val priority: Int = PriorityLevel.LOW.value
    override val isEnabled: Boolean = true
    val permissions: PermissionSet = PermissionSet()
}
