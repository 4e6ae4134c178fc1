package unnamed

/**
 * A directed graph whose edges are created from the given edge class. toList returns the nodes in
 * topological order: every node comes after the nodes it has an edge from; nodes that do not
 * depend on each other keep the order they were added in.
 */
class DependencyGraph<V>(private val edgeClass: Class<out GraphEdge>) {
    private val nodes = LinkedHashSet<V>()
    private val edges = ArrayList<GraphEdge>()

    fun addNode(node: V): Boolean = nodes.add(node)

    /**
     * A node not added yet is added first.
     */
    fun addEdge(source: V, target: V): GraphEdge {
        addNode(source)
        addNode(target)
        val edge = edgeClass.getDeclaredConstructor().newInstance()
        edge.source = source
        edge.target = target
        edges.add(edge)
        return edge
    }

    /**
     * Throws IllegalStateException when the edges form a cycle.
     */
    @Suppress("UNCHECKED_CAST")
    fun toList(): List<V> {
        val inDegree = LinkedHashMap<V, Int>()
        nodes.forEach { inDegree[it] = 0 }
        edges.forEach { inDegree[it.target as V] = inDegree.getValue(it.target as V) + 1 }
        val result = ArrayList<V>(nodes.size)
        val ready = ArrayDeque(nodes.filter { inDegree[it] == 0 })
        while (ready.isNotEmpty()) {
            val node = ready.removeFirst()
            result.add(node)
            for (edge in edges) {
                if (edge.source == node) {
                    val target = edge.target as V
                    val left = inDegree.getValue(target) - 1
                    inDegree[target] = left
                    if (left == 0) ready.addLast(target)
                }
            }
        }
        check(result.size == nodes.size) { "dependency cycle among ${nodes - result.toSet()}" }
        return result
    }
}
