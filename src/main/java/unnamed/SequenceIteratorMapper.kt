/*
 * Function object mapping a Sequence to its iterator, used by flatten.
 */
package unnamed

internal object SequenceIteratorMapper : (Sequence<Any?>) -> Iterator<Any?> {
    override fun invoke(it: Sequence<Any?>): Iterator<Any?> = it.iterator()
}
