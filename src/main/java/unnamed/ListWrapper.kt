/*
 * An IncompleteState that is never active and exposes the given HandlerList as its job.
 */
package unnamed

class ListWrapper(private val items: HandlerList) : IncompleteState {
    override val job: HandlerList get() = items
    override val isActive: Boolean get() = false

    override fun toString(): String = super.toString()
}
