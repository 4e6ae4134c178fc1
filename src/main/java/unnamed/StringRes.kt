package unnamed

/**
 * string resource ids used by the movie section (R.string).
 */
object StringRes {
    @JvmField
    val str_author_info = R.string.str_author_info
    @JvmField
    val str_author_info_detail = R.string.str_author_info_detail
    @JvmField
    val str_close = R.string.str_close
    @JvmField
    val str_copy_success = R.string.str_copy_success
    @JvmField
    val str_episode_click = R.string.str_episode_click
    @JvmField
    val str_favourite_success = R.string.str_favourite_success
    @JvmField
    val str_last = R.string.str_last
    @JvmField
    val str_load_error_toast = R.string.str_load_error_toast
    @JvmField
    val str_report = R.string.str_report
    @JvmField
    val str_report_confirm = R.string.str_report_confirm
    @JvmField
    val str_report_success = R.string.str_report_success
    @JvmField
    val str_report_title_episode = R.string.str_report_title_episode
}
