package unnamed

import com.dalvenix.router.generate.PageLink
import com.dalvenix.ui.launcher.TuTuApp
import com.dalvenix.ui.tools.SpeedUpActivity

/**
 * 网络加速页面, for the current Wi-Fi (the page itself tells when there is none).
 */
class SpeedUpPage : IntentPageHandler<PageLink.PAGE_ID, BaseSerializable>(
    PageLink.PAGE_ID.APP_SPEED_UP, BaseSerializable::class
) {
    override val priority: Int = PriorityLevel.HIGH.value

    override fun handle(context: RouteContext, model: BaseSerializable?) {
        ShareHelper.launch(TuTuApp.getInstance(), SpeedUpActivity::class.java, ServiceHolder.service.currentWifi())
    }
}
