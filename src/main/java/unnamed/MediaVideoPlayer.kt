package unnamed

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.MediaController
import com.dalvenix.movie.player.exo.EXOPlayerView
import java.net.URL

/**
 * VideoPlayer on android.media.MediaPlayer. The video shows in the StyledPlayerView of an attached
 * EXOPlayerView; state changes go to the StateListener (see StateListener for the mapping) and
 * progress is reported every 500 ms while playing.
 */
class MediaVideoPlayer : VideoPlayer, MediaController.MediaPlayerControl {
    private val handler = Handler(Looper.getMainLooper())
    private var player: MediaPlayer? = null
    private var prepared = false
    private var playWhenReady = false
    private var muted = false
    private var view: PlayerView? = null
    private var stateListener: StateListener? = null
    private var progressListener: ProgressListener? = null
    private var bufferPercent = 0

    override var url: URL? = null
        private set

    override val mediaControl: MediaController.MediaPlayerControl?
        get() = if (player != null) this else null

    private val progressTask = object : Runnable {
        override fun run() {
            if (isPlaying) {
                val duration = duration
                val position = currentPosition
                progressListener?.onProgressChanged(duration, position)
                view?.updateProgress(duration, position)
                handler.postDelayed(this, 500)
            }
        }
    }

    override fun setUrl(url: URL?) {
        if (this.url != url) {
            this.url = url
            release()
        }
    }

    override fun load() {
        val source = url ?: return
        release()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setOnPreparedListener {
            prepared = true
            applyVolume()
            notifyState(TaskResult.Idle)
            if (playWhenReady) {
                start()
            }
        }
        mediaPlayer.setOnCompletionListener {
            handler.removeCallbacks(progressTask)
            notifyState(TaskResult.Loading)
        }
        mediaPlayer.setOnErrorListener { _, what, extra ->
            handler.removeCallbacks(progressTask)
            notifyState(TaskResult.Failure(IllegalStateException("media error $what/$extra: $source")))
            true
        }
        mediaPlayer.setOnInfoListener { _, what, _ ->
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> notifyState(TaskResult.Success)
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> if (isPlaying) notifyState(TaskResult.Empty)
            }
            false
        }
        mediaPlayer.setOnBufferingUpdateListener { _, percent -> bufferPercent = percent }
        mediaPlayer.setOnVideoSizeChangedListener { _, width, height ->
            if (width > 0 && height > 0) {
                view?.adjustResizeMode(width, height)
            }
        }
        bindView()
        try {
            mediaPlayer.setDataSource(source.toString())
            notifyState(TaskResult.Success)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            notifyState(TaskResult.Failure(e))
        }
    }

    override fun play() {
        playWhenReady = true
        when {
            prepared -> start()
            player == null -> load()
        }
    }

    override fun pause() {
        playWhenReady = false
        if (prepared && player?.isPlaying == true) {
            player?.pause()
            handler.removeCallbacks(progressTask)
            notifyState(TaskResult.Cancelled)
        }
    }

    override fun stop() {
        playWhenReady = false
        if (player != null) {
            release()
            notifyState(TaskResult.Stopped)
        }
    }

    override fun retry() {
        playWhenReady = true
        load()
    }

    override fun mute() {
        muted = true
        applyVolume()
    }

    override fun unmute() {
        muted = false
        applyVolume()
    }

    override fun setStateListener(listener: StateListener?) {
        stateListener = listener
    }

    override fun setProgressListener(listener: ProgressListener?) {
        progressListener = listener
    }

    override fun attachView(view: PlayerView) {
        if (this.view !== view) {
            this.view?.releasePlayer()
        }
        this.view = view
        bindView()
    }

    private fun bindView() {
        (view as? EXOPlayerView)?.playerView?.player = player
    }

    private fun applyVolume() {
        val volume = if (muted) 0f else 1f
        if (prepared) {
            player?.setVolume(volume, volume)
        }
    }

    private fun notifyState(state: TaskResult) {
        stateListener?.onStateChanged(state)
    }

    private fun release() {
        handler.removeCallbacks(progressTask)
        val old = player ?: return
        player = null
        prepared = false
        bufferPercent = 0
        view?.releasePlayer()
        old.release()
    }

    // MediaPlayerControl

    override fun start() {
        val mediaPlayer = player ?: return
        if (!prepared) {
            playWhenReady = true
            return
        }
        mediaPlayer.start()
        notifyState(TaskResult.Empty)
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
    }

    override fun getDuration(): Int = if (prepared) player?.duration ?: 0 else 0

    override fun getCurrentPosition(): Int = if (prepared) player?.currentPosition ?: 0 else 0

    override fun seekTo(pos: Int) {
        if (prepared) {
            player?.seekTo(pos)
        }
    }

    override fun isPlaying(): Boolean = prepared && player?.isPlaying == true

    override fun getBufferPercentage(): Int = bufferPercent

    override fun canPause(): Boolean = true

    override fun canSeekBackward(): Boolean = true

    override fun canSeekForward(): Boolean = true

    override fun getAudioSessionId(): Int = player?.audioSessionId ?: 0
}
