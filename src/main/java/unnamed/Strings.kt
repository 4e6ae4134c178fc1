package unnamed

import com.dalvenix.R

/**
 * String resources read by the list and history screens.
 */
object Strings {
    val refresh_wifi_waitting: Int = R.string.refresh_wifi_waitting
    val fragment_title_favourite: Int = R.string.fragment_title_favourite
    val str_edit: Int = R.string.str_edit
    val str_edit_finish: Int = R.string.str_edit_finish
    val str_all: Int = R.string.str_all
    val str_all_cancel: Int = R.string.str_all_cancel
}
