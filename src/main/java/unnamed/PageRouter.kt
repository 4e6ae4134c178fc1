/*
 * Converts page intents to and from router URLs and hands each intent to the PageHandler
 * registered for its page id. buildUrl writes the query keys router, pageid and data, with data
 * holding deflated, encoded JSON, and fromUri reads them back after first trying
 * WifiConnectUri.parse. dispatch holds intents until the router is ready and flushPending replays
 * them; the id-to-handler map is built lazily on first lookup.
 */
package unnamed

import android.net.Uri
import com.dalvenix.link.foundation.router.api.generate.PageLink.PAGE_ID
import com.dalvenix.link.foundation.router.api.generate.PageLink.WifiConnectZxingParam
import kotlin.time.Duration.Companion.seconds

/** 统一的页面跳转系统 */
internal open class PageRouter : Router, PushBase() {
    override val id: ModuleId = Router.ID
    private val pageMap: Lazy<Map<String, PageHandler>> =
        lazy(PageMapInitializer)

    /** 待处理的请求 */
    internal val pendingIntents: MutableList<PageIntent> = ArrayList()

    override fun fromUri(data: String): PageIntent? {
        val ssidInfo = WifiConnectUri.parse(data)
        if (ssidInfo != null) {
            val intent = PageIntent()
            intent.pageId = PAGE_ID.WIFI_CONNECT_ZXING.value
            val param = WifiConnectZxingParam()
            param.keyMode = ssidInfo.keyMode()
            param.ssid = ssidInfo.ssid()
            param.passwd = ssidInfo.passwd()
            intent.params = param
            return intent
        }

        return SafeHolder.safeTo(/* default = */ null) {
            // Pairs split on '&' and then '='; a pair with an empty key or value is dropped, so
            // "a=&router=true" keeps only router. A URL without a query yields an empty map, which
            // fails the router check below.
            val queryMap = Uri.parse(data).encodedQuery?.split('&')?.associateNotNull { item ->
                val items = item.split('=')
                val key = items.getOrNull(0)
                val value = items.getOrNull(1)
                if (key.isNullOrEmpty() || value.isNullOrEmpty()) {
                    return@associateNotNull null
                } else {
                    return@associateNotNull key to value
                }
            } ?: LinkedHashMap<String, String>()

            if (queryMap["router"] != "true") {
                Logger.error("router", "data承载的不是统一跳转数据")
                return@safeTo null
            }

            val pageId = queryMap["pageid"] ?: run {
                Logger.error("router", "data承载的不是统一跳转数据")
                return@safeTo null
            }

            return@safeTo PageIntent().apply {
                this.pageId = pageId
                // Without a data parameter params stays null; otherwise the text is decoded,
                // inflated and read as UTF-8, the reverse of buildUrl's steps.
                this.params = queryMap["data"]
                    ?.let { base64url -> Base64Url.decode(base64url) }
                    ?.let { Base64Url.inflate(it) }
                    ?.let { String(it, Charsets.UTF_8) }
            }
        }
    }

    override fun flushPending() {
        super.flushPending()
        // Iterating a copy and clearing afterwards schedules each queued intent once; if the
        // router is still not ready after five seconds, dispatch queues it again.
        for (item in pendingIntents.toList()) {
            DelayUtils.postDelayed(5.seconds) { dispatch(item) }
        }
        pendingIntents.clear()
    }

    override fun dispatch(intent: PageIntent) {
        if (!isReady()) {
            pendingIntents.add(intent)
            return
        }

        // An unknown page id is logged and dropped, and handler exceptions are logged rather than
        // thrown to the caller.
        val handler = routeMap[intent.pageId] ?: run {
            Logger.error("router", "${intent.pageId}")
            return
        }
        try {
            handler.onIntent(intent)
        } catch (e: Exception) {
            Logger.error("router", e)
        }
    }

    override fun buildUrl(intent: PageIntent): String {
        val params = mapOf(
            "router" to "true",
            "pageid" to intent.pageId,
            "data" to (JsonHolder.toJson(intent.params) ?: "").let { it.toByteArray(Charsets.UTF_8) }
                .let { Base64Url.deflate(it) }.let { Base64Url.toText(it) },
        )
            .map { (k, v) -> "$k=$v" }
            .joinToString("&")

        val url = StringBuilder(getUrlProvider(getApplication()).getBaseUrl().toString())
        // A base that already has a query, such as base?x=1, gets &router=true and the rest
        // appended; otherwise the query starts with '?'.
        if (url.contains('?')) {
            url.append("&")
        } else {
            url.append("?")
        }

        url.append(params)

        return url.toString()
    }

    private val routeMap: Map<String, PageHandler>
        get() {
            return pageMap.value
        }

    private object PageMapInitializer : () -> Map<String, PageHandler> {
        override fun invoke(): Map<String, PageHandler> {
            val handlers = LinkedHashMap<String, PageHandler>()
            for (handler in FoundationHolder.get().registry.getAll(PageHandler::class.java)) {
                for (id in handler.ids) {
                    // Each handler is entered under every id it lists; for one id, handler A with
                    // priority 2 registered before B with priority 1 keeps A.
                    val existing = handlers[id]
                    // On equal priority the later registration wins
                    if (existing == null || existing.priority <= handler.priority) {
                        handlers[id] = handler
                    }
                }
            }
            val map = handlers.toMap()

            if (Logger.isDebug()) {
                Logger.log("router", AsciiTable(map.values.map { it.javaClass.canonicalName }, "Router"))
            }
            return map
        }
    }
}
