/*
 * Task handle holding no job, reporting a fixed active flag.
 */
package unnamed

private class EmptyState(private val active: Boolean) : TaskHandle {
    override val isActive: Boolean
        get() = active
    override val job: TaskJob? get() = null
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
