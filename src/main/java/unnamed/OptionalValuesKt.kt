/*
 * Maps numbers to null when they are not positive or not a valid LongId.
 */
package unnamed

internal fun Int.positiveOrNull(): Int? {
    return if (this > 0) this else null
}

internal fun Long.longToIdOrNull(): LongId? {
    return if (LongId.isValid(this)) LongId.of(this) else null
}
