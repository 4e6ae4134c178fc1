/*
 * Keeps enabled and visible flags and a config value under JSON keys "1" to "3", copied from a
 * PagerHost; toString prints the simple class name followed by that JSON.
 */
package unnamed

internal class ConfigEntry : Copyable<PagerHost> {
    @JsonField("1")
    var enabled: Boolean = false

    @JsonField("2")
    var visible: Boolean = false

    @JsonField("3")
    private var config: ConfigValue? = null

    override fun copyFrom(other: PagerHost) {
        this.enabled = other.isEnabled
        this.visible = other.isVisible
        this.config = other.config
    }

    override fun equals(other: Any?): Boolean {
        if (other is ConfigEntry) {
            return this.enabled == other.enabled &&
                this.visible == other.visible &&
                this.config == other.config
        }
        // A PagerHost is compared by its isEnabled, isVisible and config values, so an entry can
        // equal the host it was copied from.
        if (other !is PagerHost) return false
        return this.enabled == other.isEnabled &&
            this.visible == other.isVisible &&
            this.config == other.config
    }

    override fun hashCode(): Int = java.util.Objects.hash(enabled, visible, config)

    override fun toString(): String {
        return "${ConfigEntry::class.simpleName}: ${JsonHolder.toJson(this)}"
    }
}
