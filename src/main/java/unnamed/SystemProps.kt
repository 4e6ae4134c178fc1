package unnamed

/**
 * Reads a boolean system property, with [defaultValue] when it is not set.
 */
internal fun systemProp(propertyName: String, defaultValue: Boolean): Boolean =
    try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null
    }?.toBoolean() ?: defaultValue

/**
 * Reads an int system property that must lie within [minValue]..[maxValue].
 */
internal fun systemProp(propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int {
    val value = try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null
    } ?: return defaultValue
    val parsed = value.toIntOrNull()
        ?: error("System property '$propertyName' has unrecognized value '$value'")
    require(parsed in minValue..maxValue) {
        "System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'"
    }
    return parsed
}
