package unnamed

/**
 * anim resource ids used by the movie section (R.anim).
 */
object AnimRes {
    @JvmField
    val movie_anim_right_in_scale = R.anim.movie_anim_right_in_scale
    @JvmField
    val movie_anim_right_out_scale = R.anim.movie_anim_right_out_scale
}
