package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Tells that the episode is locked and offers to unlock it by watching a reward ad. Accepting
 * calls onUnlock(true, episode index); the index is -1 when the clip is not an episode.
 */
class UnlockDialog(
    context: Context,
    episode: ModuleDescriptor?,
    onUnlock: (Boolean, Int) -> Unit,
) : AlertDialog(context) {
    init {
        val index = (episode as? Episode)?.episodeIndex() ?: -1
        setTitle(context.getString(R.string.movie_unlock_title))
        setMessage(
            if (index >= 0) context.getString(R.string.movie_unlock_message_index, EpisodeNumber.of(index))
            else context.getString(R.string.movie_unlock_message)
        )
        setButton(BUTTON_POSITIVE, context.getString(R.string.movie_unlock_watch_ad)) { _, _ ->
            onUnlock(true, index)
        }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> }
    }
}
