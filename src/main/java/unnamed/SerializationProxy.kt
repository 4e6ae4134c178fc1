package unnamed

import java.io.Serializable

/**
 * Written in place of a built collection; reading it back gives a set (tag 1) or a list (tag 0)
 * with the same elements in the same order.
 */
internal class SerializationProxy(collection: Collection<*>, private val tag: Int) : Serializable {
    private val elements: ArrayList<Any?> = ArrayList(collection)

    private fun readResolve(): Any = if (tag == 1) LinkedHashSet(elements) else ArrayList(elements)

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
