/*
 * Routes web-page links at low priority by opening PageActivity with a UrlHolder extra that
 * carries the router context and page parameters.
 */
package unnamed

import com.dalvenix.link.foundation.router.api.generate.PageLink
import com.dalvenix.link.foundation.webengine.PageActivity

class WebPageRouteHandler :
    IntentPageHandler<PageLink.PAGE_ID, PageLink.WebPageParam>(
        PageLink.PAGE_ID.WEB_PAGE,
        PageLink.WebPageParam::class
    ) {

    override val priority: Int = Priority.LOW.value

    override fun handle(context: RouterContext, param: PageLink.WebPageParam?) {
        // A missing param throws IllegalArgumentException before any intent is built.
        require(param != null)
        val intent = context.intentFor(PageActivity::class)
        intent.putExtra(UrlHolder::class.simpleName, UrlHolder().also {
            RouteExtras.attachContext(it, context)
            WebPageExtras.attachParam(it, param)
        })
        context.launch(intent)
    }
}
