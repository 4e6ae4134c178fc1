/*
 * Shared marker symbols for null, uninitialized and done states.
 */
package unnamed

object SentinelTokens {
    @JvmField
    val nullToken = Symbol("NULL")
    @JvmField
    val uninitializedToken = Symbol("UNINITIALIZED")
    @JvmField
    val doneToken = Symbol("DONE")
}
