package unnamed

/**
 * color resource ids used by the movie section (R.color).
 */
object Colors {
    @JvmField
    val black = R.color.black
    @JvmField
    val colorPrimary = R.color.colorPrimary
    @JvmField
    val text_999999 = R.color.text_999999
}
