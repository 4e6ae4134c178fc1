/*
 * Handles the APP_MOVIE page link. It logs the movie id from the optional parameter, opens that
 * movie through ShareHelper with the application instance, and reports a high route priority.
 */
package unnamed

import com.dalvenix.router.generate.PageLink
import com.dalvenix.ui.launcher.TuTuApp

internal class AppMoviePageRouter :
    IntentPageHandler<PageLink.PAGE_ID, PageLink.AppMovieParam>(
        PageLink.PAGE_ID.APP_MOVIE, PageLink.AppMovieParam::class
    ) {
    private val priorityValue = RoutePriority.HIGH.value

    /**
     * route movie page.
     * [param] 参数中的MovieID不为空则打开对应影片.
     */
    override fun handle(ut: RouteContext, param: PageLink.AppMovieParam?) {
        val movieId = param?.movieID
        LogHelper.logWarn("RouterMoviePage", "open: $movieId")

        // A null parameter or null movieID leaves handle doing nothing beyond the log line.
        if (movieId != null) ShareHelper.openMovie(TuTuApp.getInstance(), movieId.toInt())
    }

    override val priority: Int get() = priorityValue

}
