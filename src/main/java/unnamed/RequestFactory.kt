package unnamed

internal object RequestFactory {
    /**
     * The share text request for a zero-based episode of a movie.
     */
    fun shareText(movieId: Int, episodeIndex: Int): ApiRequest<ShareInfo, ShareInfoApi.ShareInfoBody> =
        MovieRequestFactory.createMovieRequest(movieId, episodeIndex)
}
