package unnamed

/**
 * A group of nodes led by its primary node.
 */
interface NodeGroup {
    val primary: Any
}
