package unnamed

import com.dalvenix.router.generate.PageLink
import com.dalvenix.ui.launcher.TuTuApp

/**
 * 通用网页: opens the param's url in the app's web page; a link without a param opens nothing.
 */
class CommonWebPage : IntentPageHandler<PageLink.PAGE_ID, PageLink.AppCommonWebParam>(
    PageLink.PAGE_ID.APP_COMMON_WEB, PageLink.AppCommonWebParam::class
) {
    override val priority: Int = PriorityLevel.HIGH.value

    override fun handle(context: RouteContext, param: PageLink.AppCommonWebParam?) {
        param?.let { ShareHelper.openUrl(it.url, TuTuApp.getInstance()) }
    }
}
