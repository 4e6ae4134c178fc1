package unnamed

import com.dalvenix.R

/**
 * Layout resources inflated by the list views.
 */
object LayoutIds {
    val item_options: Int = R.layout.item_options
    val item_options_small: Int = R.layout.item_options_small
    val item_head_loading: Int = R.layout.item_head_loading
    @JvmField val fragment_content_episode_list: Int = R.layout.fragment_content_episode_list
}
