/*
 * Gson-mapped holder of a business enabled flag under JSON key "1", printed through JsonFormatter.
 */
package unnamed

import com.google.gson.annotations.SerializedName

open class FlagHolder {
    /**
     * 业务启用标志
     */
    @SerializedName("1")
    var enabled = false

    override fun toString(): String {
        return FlagHolder::class.simpleName + ": " + JsonFormatter.instance.describe(this)
    }
}
