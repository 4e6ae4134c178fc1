package unnamed

/**
 * drawable resource ids used by the movie section (R.drawable).
 */
object DrawableIds {
    @JvmField
    val acc_common_loading = R.drawable.acc_common_loading
    @JvmField
    val drawable_controller_progress_max = R.drawable.drawable_controller_progress_max
    @JvmField
    val drawable_controller_progress_min = R.drawable.drawable_controller_progress_min
    @JvmField
    val drawable_controller_thumb_max = R.drawable.drawable_controller_thumb_max
    @JvmField
    val drawable_controller_thumb_min = R.drawable.drawable_controller_thumb_min
    @JvmField
    val icon_ok = R.drawable.icon_ok
    @JvmField
    val movie_icon_down = R.drawable.movie_icon_down
    @JvmField
    val movie_icon_up = R.drawable.movie_icon_up
}
