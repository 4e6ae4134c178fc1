package unnamed

import com.dalvenix.router.generate.PageLink
import com.dalvenix.ui.launcher.TuTuApp
import com.dalvenix.ui.main.MainActivity

internal class AppVideoRouteHandler :
    IntentPageHandler<PageLink.PAGE_ID, PageLink.AppVideoParam>(
        pageId = PageLink.PAGE_ID.APP_VIDEO,
        classForModel = PageLink.AppVideoParam::class,
    ) {

    override val priority: Int = Priority.HIGH.value


    override fun handle(
        routeContext: RouteContext,
        param: PageLink.AppVideoParam?
    ) {
        // A null param or a null groupId both fall back to "-1".
        val id = param?.groupId ?: "-1"
        // An empty groupId is also replaced, so the extra is never empty.
        val id1 = id.ifEmpty { "-1" }

        // 启动 MainActivity
        ShareHelper.createIntent(context = TuTuApp.getInstance(), cls = MainActivity::class.java) {
            it.putExtra("video_id", id1)
            TuTuApp.getInstance().startActivity(it)
        }

    }
}
