package unnamed

/**
 * string resource ids used by the movie section (R.string).
 */
object StringIds {
    @JvmField
    val str_continue = R.string.str_continue
    @JvmField
    val str_episode_all = R.string.str_episode_all
    @JvmField
    val str_episode_movie = R.string.str_episode_movie
    @JvmField
    val str_finish = R.string.str_finish
    @JvmField
    val str_hide = R.string.str_hide
    @JvmField
    val str_index = R.string.str_index
    @JvmField
    val str_select = R.string.str_select
    @JvmField
    val str_update_all = R.string.str_update_all
    @JvmField
    val str_update_finish = R.string.str_update_finish
}
