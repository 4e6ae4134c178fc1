/*
 * Lookup of a ProviderItem by index, where getItem may return null, plus clearing of the held
 * items.
 */
package unnamed

interface ItemProvider2 {
    fun getItem(index: Int): ProviderItem?

    fun clear()
}
