package unnamed

import android.content.Context
import com.dalvenix.movie.player.exo.EXOPlayerView

/**
 * Creates the player views of the episode pages.
 */
class PlayerViews private constructor() {

    fun createPlayerView(context: Context): PlayerView = EXOPlayerView(context)

    companion object {
        private val instance = PlayerViews()

        @JvmStatic
        fun of(manager: ManagerLifecycle): PlayerViews = instance
    }
}
