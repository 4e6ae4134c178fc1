/*
 * A mutable list of ListItem values: clear it, append items, read them.
 */
package unnamed

interface ItemCollection : BaseCollection {
    fun clear()

    fun addItem(item: ListItem)

    val items: List<ListItem>
}
