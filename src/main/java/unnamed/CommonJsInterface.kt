package unnamed

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.dalvenix.ui.web.WebActivity

/**
 * The page's general calls (window.tutu_common_api): close the page, open an address in a new
 * page.
 */
class CommonJsInterface(view: WebView, activity: WebActivity) : JsBridge(view, activity) {
    @JavascriptInterface
    fun close() {
        activity.runOnUiThread { activity.finish() }
    }

    @JavascriptInterface
    fun openUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        logWarn("JsInterface", "openUrl: $url")
        activity.runOnUiThread { ShareHelper.openUrl(url, activity) }
    }
}
