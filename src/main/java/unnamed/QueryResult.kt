/*
 * JSON query response with a status code, a success flag and an optional item list; its keys jump
 * from "2" to "7".
 */
package unnamed

open class QueryResult {
    @JsonKey(value = "1")
    var code: Int

    @JsonKey(value = "2")
    var success: Boolean

    @JsonKey(value = "7")
    var items: kotlin.collections.List<QueryItem>? = null

    /**
     * Defaults are code 0 and success false, with items left null.
     */
    constructor() {
        this.code = 0
        this.success = false
    }

    override fun toString(): kotlin.String = """${QueryResult::class.simpleName}: ${DefaultHolder.instance.toJson(this)}"""
}
