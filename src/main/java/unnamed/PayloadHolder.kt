/*
 * An open holder whose fields map to numeric JSON keys. toString always prints the name
 * "PayloadHolder", even for subclasses, followed by the JSON.
 */
package unnamed

import java.util.HashMap

open class PayloadHolder {

    @JsonField("1")
    var title: String? = null

    @JsonField("2")
    var count: Int? = null

    @JsonField("3")
    var extras: HashMap<String, String>? = null

    override fun toString(): String {
        return PayloadHolder::class.simpleName + ": " + DefaultHolder.instance.toJson(this)
    }
}
