/*
 * Holds a late-set item list; two holders are equal when their lists are equal.
 */
package unnamed

open class ItemListHolder {
    lateinit var items: List<Any>

    override fun equals(other: Any?): Boolean {
        return other is ItemListHolder && items == other.items
    }

}
