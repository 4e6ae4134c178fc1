package unnamed

/**
 * drawable resource ids used by the movie section (R.drawable).
 */
object DrawableRes {
    @JvmField
    val movie_icon_favourite_selected = R.drawable.movie_icon_favourite_selected
    @JvmField
    val movie_icon_favourite_unselected = R.drawable.movie_icon_favourite_unselected
    @JvmField
    val movie_icon_playing = R.drawable.movie_icon_playing
}
