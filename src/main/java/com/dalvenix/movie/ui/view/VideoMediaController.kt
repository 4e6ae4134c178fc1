/*
 * A playback control overlay with a play button and a seek bar, attached to a MediaPlayerControl.
 * Construction inflates either the layout from getLayout or the default VideoControllerBinding,
 * then wires the listeners and calls setupExtras. show and togglePlay go through showController,
 * which refreshes the play view and starts a self-reposting Runnable that maps the playback
 * position onto a 0–1000 seek scale. While the user drags, polling pauses and the progress is
 * turned back into a seek position, unless the controller is locked.
 */
package com.dalvenix.movie.ui.view

import android.view.LayoutInflater
import unnamed.LayoutBinding
import unnamed.RangeUtils
import unnamed.ValueSource
import unnamed.VideoControllerBinding
import unnamed.ViewIds

open class VideoMediaController(context: android.content.Context, attrs: android.util.AttributeSet?) : android.widget.FrameLayout(context, attrs) {
    private val TAG = "VideoMediaController"

    var playView: android.widget.ImageView? = null
    var seekBar: android.widget.SeekBar? = null

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; while it is set,
     * updateProgress leaves the bar alone and mShowProgress stops reposting.
     */
    var dragging = false

    val seekMax = 1000

    val hiddenTime = 3000

    private var mediaPlayer: android.widget.MediaController.MediaPlayerControl? = null

    lateinit var binding: LayoutBinding

    private var lockedCheck: ValueSource<Boolean>? = null

    /**
     * Read from checkLocked once at the start of each drag; while it is true, user moves snap the
     * bar back to 0 instead of seeking.
     */
    var locked = false
    var checkLocked: ValueSource<Boolean>? = null

    /**
     * Refreshes the bar, then reposts itself only while not dragging, visible and playing; the
     * delay comes from RangeUtils.limit(100, duration / 1000), so a 120000 ms clip passes 120.
     */
    val mShowProgress: Runnable = object : Runnable{
        override fun run() {
            updateProgress()
            if (!dragging && isShowing()) {
                if (mediaPlayer?.isPlaying() ?: false) {
                    val duration: Int = mediaPlayer?.getDuration() ?: 0
                    val pm: Int = duration / seekMax
                    postDelayed(this, RangeUtils.limit(100, pm.toLong()))
                }
            }
        }
    }

    /**
     * Runs during construction, so subclass overrides of isCustomLayout, getLayout and setupExtras
     * execute before the subclass's own properties are initialized.
     */
    init {
        initViews()
    }

    open fun showPauseButton() {
    }

    open fun setAnchorView(view: android.view.View?) {
    }

    open fun setMediaPlayer(player: android.widget.MediaController.MediaPlayerControl?) {
        mediaPlayer = player
    }

    open fun show() {
        showController(hiddenTime)
    }

    fun startProgressUpdate() {
        // Removing first leaves a single pending copy, so repeated calls do not start parallel
        // loops.
        removeCallbacks(mShowProgress)
        post(mShowProgress)
    }

    open fun showController(i: Int) {
        updatePlayView()
        updateProgress()
        startProgressUpdate()
    }

    private fun updateProgress(): Int {
        if (mediaPlayer == null) {
            return 0
        }
        if (dragging) {
            return 0
        }

        val position = mediaPlayer?.getCurrentPosition() ?: 0
        val duration = mediaPlayer?.getDuration() ?: 0

        if (seekBar != null && duration > 0) {
            // Long arithmetic keeps 1000 * position from overflowing Int; position 30000 of 120000
            // gives 250.
            seekBar?.progress = (seekMax.toLong() * position / duration).toInt()
        }
        return position
    }

    fun updatePlayView() {
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying()) {
                showPauseButton()
            } else playView?.visibility = VISIBLE
        }
    }

    open fun setupExtras () {
    }

    open fun isCustomLayout() : Boolean {
        return false
    }

    open fun getLayout() : LayoutBinding? {
        return null
    }

    fun initViews() {
        // The custom layout is used only when isCustomLayout is true and getLayout is non-null.
        binding = if (isCustomLayout()) getLayout() ?: VideoControllerBinding.inflate(LayoutInflater.from(context), this)
        else VideoControllerBinding.inflate(LayoutInflater.from(context), this)
        playView = findViewById(ViewIds.play)
        seekBar = findViewById(ViewIds.seekbar)
        seekBar?.max = seekMax
        seekBar?.secondaryProgress = seekMax
        seekBar?.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {
                if (!fromUser) {
                    // We're not interested in programmatically generated changes to
                    // the progress bar's position.
                    return
                }
                if(locked) {
                    seekBar?.setProgress(0)
                } else {
                    // Inverse of updateProgress: progress 250 with a 120000 ms duration seeks to
                    // 30000.
                    val newPosition = mediaPlayer?.getDuration()?.toLong()?.times(progress)?.div(seekMax)?.toInt() ?: 0
                    mediaPlayer?.seekTo(newPosition)
                }
                removeCallbacks(mShowProgress)
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {
                dragging = true
                locked = checkLocked?.invoke() ?: false
            }

            override fun onStopTrackingTouch(seekbar: android.widget.SeekBar?) {
                dragging = false
                updateProgress()

                // Ensure that progress is properly updated in the future.
                startProgressUpdate()
            }
        })
        playView?.setOnClickListener(::togglePlay)
        setupExtras()
    }

    private fun togglePlay(view: android.view.View?) {
        // This uses lockedCheck from setLocked rather than checkLocked, so play toggling and
        // seeking are gated separately.
        val locked = lockedCheck?.invoke() ?: false
        if(locked) { return }
        mediaPlayer?.run {
            if (isPlaying()) {
                pause()
            } else {
                start()
            }
        }
        show()
    }

    fun setLocked(check: ValueSource<Boolean>) {
        lockedCheck = check
    }

    open fun isShowing() : Boolean {
        return visibility == android.view.View.VISIBLE
    }

    private fun setSeekBar(lock: Boolean) {
    }

    fun hidePlayView() {
        playView?.visibility = GONE
    }
}
