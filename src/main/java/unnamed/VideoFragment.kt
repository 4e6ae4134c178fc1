package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalvenix.R
import com.dalvenix.movie.ui.activity.MovieActivity

/**
 * The page behind the home and video tabs: the movie content of DpContentController (the movie
 * tab), which the home tab covers with the Wi-Fi panel.
 */
class VideoFragment : Fragment(), ContentChangeListener {
    private val controller: ContentController = DpContentController(this)
    private var movieIndex = -1
    private var movieId = -1
    private var videoId = -1L
    private var nowVideoProvider: (() -> View?)? = null
    private var paused = false
    private var whiteMode = false
    private var position = 0

    fun setMovieIndex(index: Int) {
        movieIndex = index
        controller.seekTo(index.toLong())
    }

    /** A routed movie (an id above 0) opens on its own player page. */
    fun setMovieId(id: Int) {
        movieId = id
        if (id > 0) MovieActivity.startWithId(getApplication().getApplicationContext(), id)
    }

    fun setVideoId(id: Long) {
        videoId = id
    }

    fun setNowVideoProvider(provider: () -> View?) {
        nowVideoProvider = provider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.video_container) == null) {
            controller.createFragment()?.let {
                childFragmentManager.beginTransaction()
                    .replace(R.id.video_container, it)
                    .commitNowAllowingStateLoss()
            }
            if (movieIndex > 0) controller.seekTo(movieIndex.toLong())
        }
    }

    override fun onDestroy() {
        controller.release()
        super.onDestroy()
    }

    fun isReady(): Boolean = controller.isLoaded()

    /** Reloads the current page's list. */
    fun refresh() {
        controller.refresh()
    }

    fun pauseVideo() {
        paused = true
        controller.markInvisible()
    }

    fun resumeVideo() {
        paused = false
        controller.markVisible()
    }

    /** The lists draw on white, the player on black. */
    fun isWhiteMode(): Boolean = whiteMode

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

    override fun setPageVisible(visible: Boolean) {
        whiteMode = visible
        (activity as? com.dalvenix.ui.main.MainActivity)?.setBottomWhite(visible)
    }

    override fun setVisibility(visible: Boolean) {
        (activity as? com.dalvenix.ui.main.MainActivity)?.animateBottomBar(visible)
    }

    override fun currentPosition(): Int = position

    override fun onPageRefresh() {
        controller.refresh()
    }

    override fun notifyPageChange(position: Int, extra: Map<String, Any>?) {
        this.position = position
    }

    override fun notifyReady() {}

    override fun notifyChange(extra: Map<String, Any>?) {}

    override fun toString(): String =
        "VideoFragment(index=$movieIndex, movie=$movieId, video=$videoId, paused=$paused, anchor=${nowVideoProvider?.invoke()})"
}
