/*
 * Gson model of a server configuration whose JSON keys are numeric strings. The setters are
 * private, so outside Kotlin code cannot assign the fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

open class ServerConfig {
    @SerializedName("1")
    var count: Int = 0
        private set

    @SerializedName("2")
    var enabled: Boolean = false
        private set

    @SerializedName("7")
    var items: List<ConfigItem>? = null
        private set

    override fun toString(): String = ServerConfig::class.simpleName + ": " + DefaultHolder.instance.toJson(this)
}
