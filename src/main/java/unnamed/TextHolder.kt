/*
 * Holds one text field under JSON key "1", empty by default, and prints it through DefaultHolder's
 * serializer; the class is open for subclassing.
 */
package unnamed

open class TextHolder {
    @JsonKey("1")
    var text = ""

    override fun toString(): String {
        return "${TextHolder::class.simpleName}: ${DefaultHolder.instance.serialize(this)}"
    }
}
