/*
 * An immutable value of three display flags, compared field by field.
 */
package unnamed

data class DynamicConfig(
    val showVideo: Boolean,
    val showPangle: Boolean,
    val showMovie: Boolean
)
