package unnamed

import android.widget.MediaController
import java.net.URL

/**
 * One video player of the episode pager: loads a url, plays it into an attached PlayerView and
 * reports state and progress.
 */
interface VideoPlayer {
    /**
     * Playback control for the media controller, null while nothing is loaded.
     */
    val mediaControl: MediaController.MediaPlayerControl?

    /**
     * The url set last, null when none.
     */
    val url: URL?

    fun setUrl(url: URL?)

    fun load()

    fun play()

    fun pause()

    fun stop()

    fun retry()

    fun mute()

    fun unmute()

    fun setStateListener(listener: StateListener?)

    fun setProgressListener(listener: ProgressListener?)

    fun attachView(view: PlayerView)
}
