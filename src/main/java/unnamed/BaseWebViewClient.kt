package unnamed

import android.util.Log
import android.webkit.WebView
import com.getcapacitor.WebViewListener

/**
 * Logs the page events of a bridge WebView; subclasses add their own handling.
 */
open class BaseWebViewClient : WebViewListener() {
    override fun onPageStarted(webView: WebView) {
        Log.d(TAG, "page started " + webView.url)
    }

    override fun onPageFinished(webView: WebView) {
        Log.d(TAG, "page finished " + webView.url)
    }

    override fun onPageCommitVisible(webView: WebView) {
        Log.d(TAG, "page visible " + webView.url)
    }

    override fun onLoadResource(webView: WebView) {
    }

    companion object {
        private const val TAG = "BaseWebViewClient"
    }
}
