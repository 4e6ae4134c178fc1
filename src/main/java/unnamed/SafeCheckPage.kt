/*
 * Handles the app safe-check page link at high priority. It opens the safety test screen with the
 * current Wi-Fi as its data.
 */
package unnamed

import com.dalvenix.router.generate.PageLink
import com.dalvenix.ui.launcher.TuTuApp
import com.dalvenix.ui.tools.SafeTestActivity

class SafeCheckPage : IntentPageHandler<PageLink.PAGE_ID, BaseSerializable>(
    PageLink.PAGE_ID.APP_SAFE_CHECK, BaseSerializable::class
) {
    override val priority: Int = PriorityLevel.HIGH.value

    override fun handle(target: PageContext, model: BaseSerializable?) {
        // Returns without action when there is no current Wi-Fi or it is not valid.
        val current = ServiceHolder.service.currentWifi()
            .takeIf { it?.isValid == true } ?: return

        ShareHelper.launch(
            activity = TuTuApp.getInstance(),
            clazz = SafeTestActivity::class.java,
            data = current
        )
    }
}
