/*
 * Records which routes are marked failed; each method is synchronized on the tracker, and marking
 * a route twice stores it once.
 */
package unnamed

import java.util.LinkedHashSet

class FailedRouteTracker {
    private val failedRoutes = LinkedHashSet<Route>()

    @Synchronized
    fun unmarkFailed(route: Route) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun markFailed(failedRoute: Route) {
        failedRoutes.add(failedRoute)
    }

    @Synchronized
    fun isFailed(route: Route): Boolean {
        return failedRoutes.contains(route)
    }
}
