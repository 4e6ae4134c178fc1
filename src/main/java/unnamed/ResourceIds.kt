package unnamed

import com.dalvenix.R

class ResourceIds private constructor() {
    /** The view tag key under which the bottom bar keeps its expanded height. */
    fun bottomBarHeightTag(): Int = R.id.shell_bottom_bar_height_tag

    companion object {
        private val instance = ResourceIds()

        fun of(owner: Any?): ResourceIds = instance
    }
}
