package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Tells that the episode is locked and offers to unlock it by watching a reward ad (RewardAdLoader).
 * Only a valid reward, which the ad reports after it has played, unlocks the episode; then
 * onUnlock(reward valid, episode index) is called. The index is -1 when the clip is not an episode.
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
            val movie = (episode as? Episode)?.movie()
            val ads = FoundationHolder.get().registry.getAll(RewardAdLoader::class.java).firstOrNull()
            if (movie != null && ads != null) {
                ads.observeState().then { valid, _ ->
                    if (valid) {
                        MovieManagerProvider.of(getApplication()).unlockEpisodes(PlayInfo(movie.id, index), true)
                    }
                    onUnlock(valid, index)
                }
            }
        }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> }
    }
}
