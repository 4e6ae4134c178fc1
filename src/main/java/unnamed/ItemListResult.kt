/*
 * JSON result holding an optional WifiConfigDto list under key "1", null when absent.
 */
package unnamed

open class ItemListResult {
    @JsonKey(value = "1")
    var items: kotlin.collections.List<WifiConfigDto>? = null

    override fun toString(): kotlin.String = """${ItemListResult::class.simpleName}: ${DefaultHolder.instance.toJson(this)}"""
}
