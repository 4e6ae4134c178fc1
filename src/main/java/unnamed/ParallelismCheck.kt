/*
 * Rejects parallelism below 1 with an IllegalArgumentException carrying the value.
 */
package unnamed

internal fun checkParallelism(parallelism: Int) {
    require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}
