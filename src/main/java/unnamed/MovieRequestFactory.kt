/*
 * Builds an ApiRequest for the ShareInfoApi path whose body carries the movie id and the episode
 * index after EpisodeUtils.toOneBased converts it.
 */
package unnamed

/**
 * 电影服务请求工厂
 */
internal object MovieRequestFactory {


    fun createMovieRequest(movieId: Int, episodeIndex: Int): ApiRequest<ShareInfo, ShareInfoApi.ShareInfoBody> {
        return ApiRequest(
            model = ShareInfoApi.ShareInfoBody().apply {
                firstValue = movieId
                secondValue = EpisodeUtils.toOneBased(episodeIndex)
            },
            path = ShareInfoApi.path
        )
    }

}
