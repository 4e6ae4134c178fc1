package unnamed

/**
 * Entry representing a specific item with a selectable state.
 */
class ItemEntry2(val id: Int, val name: String, val description: String) {
    /**
     * Both flags start false; id, name and description cannot change after construction.
     */
    var selected: Boolean = false
    var enabled: Boolean = false
}
