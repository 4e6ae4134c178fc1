package unnamed

/**
 * Keys of the one-time tips of the player page; each is stored as a flag once shown.
 */
object TipTexts {
    @JvmStatic
    fun bottomTip(): String = "::movie::sdk::tip::recommend_bottom"

    @JvmStatic
    fun topTip(): String = "::movie::sdk::tip::movie_top"
}
