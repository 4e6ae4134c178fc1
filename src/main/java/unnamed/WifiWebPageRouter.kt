/*
 * Handles the Wi-Fi web page link at high priority. It requires a parameter and passes the opening
 * of its URL through ShareHelper to runWhenConnected with the WIFI type.
 */
package unnamed

import android.content.Context
import com.dalvenix.link.foundation.core.NETWORK_CONNECT_TYPE
import com.dalvenix.link.foundation.router.api.generate.PageLink

class WifiWebPageRouter : IntentPageHandler<PageLink.PAGE_ID, PageLink.WifiWebPageParam>(
    PageLink.PAGE_ID.WIFI_WEB_PAGE,
    PageLink.WifiWebPageParam::class
) {
    override val priority: Int = PriorityLevel.HIGH.value

    override fun handle(routeContext: RouteContext, param: PageLink.WifiWebPageParam?) {
        // A null param fails here with IllegalArgumentException before any network call.
        require(param != null)
        NetworkInfoProvider.get(getApplication()).runWhenConnected(NETWORK_CONNECT_TYPE.WIFI) {
            ShareHelper.open(param.url, getApplication().contextRef().get() as Context)
        }
    }

}
