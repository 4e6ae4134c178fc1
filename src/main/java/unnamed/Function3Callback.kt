/*
 * Three-argument callback that lambdas can implement through SAM conversion; it is also a
 * GenericMarker of its result type.
 */
package unnamed

fun interface Function3Callback<in P1, in P2, in P3, R> : GenericMarker<R> {
    fun invoke(p1: P1, p2: P2, p3: P3): R
}
