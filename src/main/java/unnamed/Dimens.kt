package unnamed

/**
 * dimen resource ids used by the movie section (R.dimen).
 */
object Dimens {
    @JvmField
    val dp_80 = R.dimen.dp_80
    @JvmField
    val dp_94 = R.dimen.dp_94
    @JvmField
    val dp_108 = R.dimen.dp_108
    @JvmField
    val dp_300 = R.dimen.dp_300
}
