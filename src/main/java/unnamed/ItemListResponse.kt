/*
 * Response wrapper holding an optional item list, printed as JSON.
 */
package unnamed

open class ItemListResponse {
    @FieldKey("1")
    var items: List<ItemEntry>? = null

    override fun toString() =
        "${ItemListResponse::class.simpleName}: ${DefaultHolder.instance.toJson(this)}"
}
