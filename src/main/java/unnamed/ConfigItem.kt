/*
 * Plain configuration entry with a numeric type, a name and an enabled flag, serialized by its
 * JsonKey keys.
 */
package unnamed

open class ConfigItem {
    @JsonKey(value = "1")
    var type: Int

    @JsonKey(value = "2")
    var name: kotlin.String

    @JsonKey(value = "3")
    var enabled: Boolean

    constructor() {
        this.type = 0
        this.name = ""
        this.enabled = false
    }

    /**
     * Renders the class name followed by the object's JSON form.
     */
    override fun toString(): kotlin.String = """${ConfigItem::class.simpleName}: ${DefaultHolder.instance.toJson(this)}"""
}
