package unnamed

/**
 * The companion Key identifies this element in its context; disabled by default.
 */
class ConfigSettings : KeyedContextElement(Key) {

    companion object Key : ElementContext.Key<ConfigSettings>
    var enabled: Boolean = false
}
