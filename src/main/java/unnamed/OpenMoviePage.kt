package unnamed

import com.dalvenix.movie.router.api.generate.PageLink
import com.dalvenix.movie.ui.activity.MovieActivity
import com.dalvenix.ui.launcher.TuTuApp

/**
 * 打开影片: the movie module's link opens the player page of its movie.
 */
class OpenMoviePage : IntentPageHandler<PageLink.PAGE_ID, PageLink.OpenMovieParam>(
    PageLink.PAGE_ID.OPEN_MOVIE, PageLink.OpenMovieParam::class
) {
    override val priority: Int = PriorityLevel.HIGH.value

    override fun handle(context: RouteContext, param: PageLink.OpenMovieParam?) {
        param?.let { MovieActivity.startWithId(TuTuApp.getInstance(), it.movieId) }
    }
}
