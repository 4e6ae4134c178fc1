package unnamed

import com.dalvenix.router.generate.PageLink
import com.dalvenix.ui.launcher.TuTuApp
import com.dalvenix.ui.tools.flowmonitor.FlowMonitorActivity

/**
 * 流量监控页面, as the tool menu opens it.
 */
class FlowMonitorPage : IntentPageHandler<PageLink.PAGE_ID, BaseSerializable>(
    PageLink.PAGE_ID.APP_FLOW_MONITOR, BaseSerializable::class
) {
    override val priority: Int = PriorityLevel.HIGH.value

    override fun handle(context: RouteContext, model: BaseSerializable?) {
        ShareHelper.launch(TuTuApp.getInstance(), FlowMonitorActivity::class.java)
    }
}
