package unnamed

/**
 * dimen resource ids used by the movie section (R.dimen).
 */
object DimenIds {
    @JvmField
    val dp_98 = R.dimen.dp_98
}
