package unnamed

/**
 * A directed edge of a DependencyGraph, from source to target.
 */
open class GraphEdge {
    var source: Any? = null
    var target: Any? = null

    override fun toString(): String = "($source : $target)"
}
