package unnamed

import android.content.Intent

/**
 * Reads the route a launch carries (a push or a link) and hands it to the router.
 */
object RouterParser {
    /**
     * The "router_data" extra, or else the intent's data URI as text; null when there is none.
     */
    fun parse(intent: Intent?): String? {
        intent ?: return null
        val extra = intent.getStringExtra("router_data")
        if (!extra.isNullOrEmpty()) {
            return extra
        }
        return intent.dataString?.takeIf { it.isNotEmpty() }
    }

    /** Opens the page the route names; an empty or unknown route opens nothing. */
    fun route(data: String?) {
        if (data.isNullOrEmpty()) {
            return
        }
        val router = Router.of(AppKernel.current())
        router.parse(data)?.let { router.navigate(it) }
    }
}
