package unnamed

/**
 * A movie category (tag) to list.
 */
data class LookUpQuery(val tag: String)
