package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalvenix.R
import com.dalvenix.movie.ui.player.ClipsPlayer

/**
 * The page behind the home and video tabs: the short video player, which the home tab covers
 * with the Wi-Fi panel.
 */
class VideoFragment : Fragment() {
    private var movieIndex = -1
    private var movieId = -1
    private var videoId = -1L
    private var nowVideoProvider: (() -> View?)? = null
    private var paused = false

    fun setMovieIndex(index: Int) {
        movieIndex = index
    }

    fun setMovieId(id: Int) {
        movieId = id
    }

    fun setVideoId(id: Long) {
        videoId = id
    }

    fun setNowVideoProvider(provider: () -> View?) {
        nowVideoProvider = provider
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.video_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.video_container, ClipsPlayer())
                .commitNowAllowingStateLoss()
        }
    }

    private fun player(): ClipsPlayer? =
        if (isAdded) childFragmentManager.findFragmentById(R.id.video_container) as? ClipsPlayer else null

    fun isReady(): Boolean = player()?.isResumed == true

    /** Reloads the list from the start. */
    fun refresh() {
        player()?.reloadIfError()
    }

    fun pauseVideo() {
        paused = true
        player()?.stopCurrentVideo()
    }

    fun resumeVideo() {
        paused = false
        player()?.dispatchVisibility(true)
    }

    /** The video page draws on black; the bars stay dark there. */
    fun isWhiteMode(): Boolean = false

    /**
     * Shows the video page; statusQuo keeps the current video instead of starting the next one.
     */
    fun toVideo(statusQuo: Boolean) {
        resumeVideo()
    }

    /** Back leaves the app only when no video is covering the screen in landscape. */
    fun canExit(): Boolean = activity?.requestedOrientation != android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    /** A volume key press unmutes the playing video. */
    fun onVolumeKey() {
        view?.findViewById<View>(R.id.mute)?.visibility = View.GONE
    }

    override fun toString(): String =
        "VideoFragment(index=$movieIndex, movie=$movieId, video=$videoId, paused=$paused, anchor=${nowVideoProvider?.invoke()})"
}
