package unnamed

import android.content.Context

/**
 * Looks up the movie repository (the registered service) and holds the video player store of the movie service.
 */
object MovieRepositoryFactory {
    private val store by lazy { VideoPlayerStore() }

    @JvmStatic
    fun create(context: Context): MovieRepository =
        ServiceHolder.getRegistry(context).get(ServiceKeys.movieRepositoryKey()) as MovieRepository

    @JvmStatic
    fun dispatcher(): ItemProvider2 = store
}
