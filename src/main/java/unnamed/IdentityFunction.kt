/*
 * Returns its argument unchanged, whether it is null or not.
 */
package unnamed

object IdentityFunction : Function1<Any?, Any?> {
    override fun invoke(o: Any?) = o
}
