/*
 * adSlot() returns null, so callers must handle an absent slot.
 */
package unnamed

fun adSlot(): AdSlot2? {
    return null
}
