/*
 * Declares a handler for an owner value, both as a suspending call and as a plain dispatch.
 */
package unnamed

interface OwnerCallback {
    suspend fun handle(owner: Any?): UnitValue
    fun dispatch(owner: Any?)
}
