/*
 * Compares two values with Kotlin ==, so null equals null.
 */
package unnamed

object EqualityFunction : PairCallback<Any?, Any?, Boolean> {
    override fun invoke(o1: Any?, o2: Any?) = o1 == o2
}
