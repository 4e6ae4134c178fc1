package unnamed

import com.dalvenix.router.generate.PageLink
import com.dalvenix.ui.launcher.TuTuApp
import com.dalvenix.ui.tools.FollowTestActivity

/**
 * 蹭网检测页面, for the current Wi-Fi, as the tool menu opens it.
 */
class SquatterCheckPage : IntentPageHandler<PageLink.PAGE_ID, BaseSerializable>(
    PageLink.PAGE_ID.APP_SQUATTER_CHECK, BaseSerializable::class
) {
    override val priority: Int = PriorityLevel.HIGH.value

    override fun handle(context: RouteContext, model: BaseSerializable?) {
        ShareHelper.launch(TuTuApp.getInstance(), FollowTestActivity::class.java, ServiceHolder.service.currentWifi())
    }
}
