/*
 * Adds a saved-state registry to a lifecycle holder.
 */
package unnamed

interface SavedStateOwner : LifecycleHolder {
    val savedStateRegistry: StateRegistry
}
