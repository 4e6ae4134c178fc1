/*
 * Handles the APP_SPEED_CHECK route by opening SpeedTestActivity through ShareHelper with the
 * service's nav options, and starting it from the app instance.
 */
package unnamed

import com.dalvenix.router.generate.PageLink.PAGE_ID
import com.dalvenix.ui.launcher.TuTuApp
import com.dalvenix.ui.tools.SpeedTestActivity

/**
 * 测速页面
 */
class SpeedTestPage :
    IntentPageHandler<PAGE_ID, SpeedCheckParam>(
        PAGE_ID.APP_SPEED_CHECK,
        SpeedCheckParam::class,
    ) {
    override val priority: Int = PriorityLevel.HIGH.value

    override fun handle(
        context: RouteContext,
        path: SpeedCheckParam?,
    ) {
        val item = ServiceHolder.getService().getNavOptions()
        ShareHelper.launch(TuTuApp.getInstance(), SpeedTestActivity::class.java, item) {
            // The network flag is read once at launch, so it is a snapshot for the new activity.
            it.putExtra("network_available", NetworkInfoProvider.get(getApplication()).isNetworkAvailable())
            TuTuApp.getInstance().startActivity(it)
        }
    }
}
