package unnamed

/**
 * dimen resource ids used by the movie section (R.dimen).
 */
object DimenRes {
    @JvmField
    val dp_98 = R.dimen.dp_98
    @JvmField
    val dp_150 = R.dimen.dp_150
    @JvmField
    val dp_650 = R.dimen.dp_650
}
