/*
 * Read access to a media player's playback state, such as position, duration, buffering, video
 * size and bitrate, volume, looping and retry count. Its only setter controls muting.
 */
package unnamed

interface PlayerState : MediaComponent {
    fun bufferDuration(): Long

    fun isLooping(): Boolean

    fun isPlaying(): Boolean

    fun audioTracks(): ItemListHolder?

    fun setMuted(value: Boolean)

    fun pos(): Long

    fun videoWidth(): Int

    fun videoHeight(): Int

    fun videoBitrate(): Int

    fun duration(): Long

    fun curtime(): Long

    fun bytesLoaded(): Long

    fun item(): SpeedTesterConfig?

    fun loopDuration(): Long

    fun isLoadingVideo(): Boolean

    fun volume(): Int

    fun timeline(): Long

    fun isVideoStream(): Boolean

    fun isMuted(): Boolean

    fun retryTimes(): Int

    fun bufferPercent(): Int

    fun startPosition(): Long
}
