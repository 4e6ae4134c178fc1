package unnamed

import android.content.Intent
import android.net.Uri
import com.dalvenix.link.foundation.router.api.generate.PageLink

/**
 * Handles OPEN_APP jumps: the goto address is opened with whatever activity views it.
 */
open class ChannelManager : IntentPageHandler<PageLink.PAGE_ID, PageLink.OpenAPPParam>(
    PageLink.PAGE_ID.OPEN_APP,
    PageLink.OpenAPPParam::class
) {
    override fun handle(intent: IntentData, model: PageLink.OpenAPPParam?) {
        val target = model?.goto
        if (target.isNullOrEmpty()) {
            Logger.error("router", "open_app without goto")
            return
        }
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getApplication().application.startActivity(view)
    }
}
