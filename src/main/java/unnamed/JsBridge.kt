/*
 * Base for objects exposed to JavaScript in a WebView. Subclasses get the view and activity, and
 * callJs sends data back by evaluating a call to the named function. addInterface maps a known
 * interface name to its bridge and registers it under that name.
 */
package unnamed

import android.annotation.SuppressLint
import android.webkit.WebView
import com.dalvenix.ui.web.WebActivity

abstract class JsBridge(protected val webView: WebView, val activity: WebActivity) {

    protected fun logWarn(tag: String, message: String) {
        AppLog.logW(tag, message)
    }

    fun callJs(callBackName: String, data: String) {
        try {
            AppLog.logW("JsInterface", "onCallBack: $callBackName $data")
            webView.evaluateJavascript("$callBackName($data)", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        @SuppressLint("JavascriptInterface")
        fun addInterface(interfaceName: String, webView: WebView, activity: WebActivity) {
            // An unknown name gives null, so nothing is registered.
            when (interfaceName) {
                "tutu_map_api" -> WebJsInterface(webView, activity)
                "tutu_common_api" -> CommonJsInterface(webView, activity)
                else -> null
            }?.let {
                webView.addJavascriptInterface(it, interfaceName)
            }
        }
    }
}
