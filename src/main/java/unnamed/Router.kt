package unnamed

import java.net.URL

/**
 * The unified jump system: parses router links into page intents, dispatches them to the page
 * handlers and builds links back from intents.
 */
interface Router : SubManager {
    fun fromUri(data: String): PageIntent?

    fun flushPending()

    fun dispatch(intent: PageIntent)

    fun buildUrl(intent: PageIntent): String

    fun parse(data: String): PageIntent? = fromUri(data)

    fun navigate(intent: PageIntent) = dispatch(intent)

    companion object {
        val ID = ModuleId("9b0a73b6-4f92-3bb7-a318-286526706a78")

        /**
         * The router sub-manager of the given host; throws if none is registered.
         */
        fun of(manager: ManagerLifecycle): Router = manager.getSubManager(ID) as Router
    }
}

/**
 * Where router links point. The base address is the system property "router.base_url", which
 * defaults to this machine.
 */
class RouterLinkBase {
    fun getBaseUrl(): URL = URL(System.getProperty("router.base_url", "http://localhost/router"))
}

fun getUrlProvider(manager: ManagerLifecycle): RouterLinkBase = RouterLinkBase()
