package unnamed

import android.content.Context

/**
 * Looks up the movie repository (the registered service) and makes the video player stores of the movie service.
 */
object MovieRepositoryFactory {

    @JvmStatic
    fun create(context: Context): MovieRepository =
        ServiceHolder.getRegistry(context).get(ServiceKeys.movieRepositoryKey()) as MovieRepository

    /** A new store on each call: each pager (ClipsPlayer) asks once and keeps its own. */
    @JvmStatic
    fun dispatcher(): ItemProvider2 = VideoPlayerStore()
}
