package unnamed

/**
 * An episode to unlock or check: movie id and zero-based episode index.
 */
class PlayInfo(private val movieId: Int, private val episode: Int) {
    fun movieId(): Int = movieId

    fun episode(): Int = episode

    /**
     * The request that reports the unlock to the server.
     */
    fun toRequest(): ApiRequest<ReportInfo, UnlockApi.UnlockRequest> =
        ApiRequest(UnlockApi.UnlockRequest().apply {
            movieId = this@PlayInfo.movieId
            index = EpisodeUtils.toOneBased(episode)
        }, UnlockApi.PATH)

    override fun toString(): String = "PlayInfo(movieId=$movieId, episode=$episode)"
}
