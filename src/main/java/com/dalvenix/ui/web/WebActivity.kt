/*
 * Hosts a WebView page whose address comes from the "url" intent extra, with a JavaScript bridge,
 * a progress bar and a title bar. Links that are not http or https are passed to ShareHelper
 * instead of loading. When a load fails, showErrorPage records the failing URL in blockedUrls and
 * shows a local error page. goBackInHistory then skips blocked and error entries when going back.
 * Subclasses change the back and title behaviour through the open methods goBack and
 * onTitleChanged.
 */
package com.dalvenix.ui.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalvenix.R
import com.dalvenix.ui.BaseActivity
import com.dalvenix.ui.launcher.TuTuApp
import unnamed.ActivityStack
import unnamed.ConfirmDialog
import unnamed.JsBridge
import unnamed.LogHelper
import unnamed.ShareHelper
import unnamed.WebBinding

open class WebActivity : BaseActivity<WebBinding>() {
    private val logTag = "WebActivity"
    /**
     * Holds only the address from the intent extra; it is not updated when the page navigates.
     */
    private var currentUrl = ""
    private val userAgent =
        "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.117 Safari/537.36"
    /**
     * URLs that led to an error page; goBackInHistory skips them.
     */
    private val blockedUrls = ActivityStack<String?>()
    /**
     * Returns true if a back step was made, and false if there is no usable earlier entry or an
     * exception occurs.
     */
    private fun goBackInHistory(): Boolean {
        try {
            if (binding.webView.canGoBack()) {
                //判断向后导航要跳过多少步
                val copyBackForwardList = binding.webView.copyBackForwardList()
                var step = 0
                //遍历历史页面栈，从-1开始，跳过（-1,0）这一步
                for (i in copyBackForwardList.currentIndex - 1 downTo 0) {
                    // The step count is lowered before the skip checks, so skipped entries still
                    // count. Example: with history A, about:blank and the error page at index 2,
                    // index 1 is skipped at step -1 and A is reached at step -2.
                    step--
                    val itemAtIndex =
                        copyBackForwardList.getItemAtIndex(i).url
                    if (itemAtIndex == "about:blank" || itemAtIndex == "file:///android_asset/error_404.html") {
                        continue
                    }
                    if (blockedUrls.contains(itemAtIndex)) {
                        continue
                    }
                    //向后导航
                    binding.webView.goBackOrForward(step)
                    return true
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    private fun showErrorPage() {
        // The current URL is recorded before loading the blank and error pages, so going back from
        // the error page skips it.
        blockedUrls.add(binding.webView.url)
        binding.webView.loadUrl("about:blank")
        binding.webView.loadUrl("file:///android_asset/error_404.html")
    }

    /**
     * Finishes the activity when no history entry is left to return to.
     */
    open fun goBack() {
        if (!goBackInHistory()) {
            finish()
        }
    }

    /**
     * Besides setting the title, one specific page gets a rollback button whose dialog passes
     * resetAgreement as its cancelClick action.
     */
    open fun onTitleChanged(title: String?) {
        binding.titleBar.title = title
        if (currentUrl == "https://static.app.example/privacy_policy.html") {
            binding.titleBar.rightText = getString(R.string.rollback)
            binding.titleBar.rightButton.setOnClickListener {
                val desc = getString(R.string.rollback_desc)
                val title = getString(R.string.title_tip_1)
                val cancel = getString(R.string.cancel)
                val ok = getString(R.string.rollback)
                ConfirmDialog(
                    this,
                    desc,
                    title,
                    ok,
                    cancel,
                    cancelClick = { TuTuApp.instance.resetAgreement() }
                ).show()
            }
        }
    }

    override fun createBinding(): WebBinding {
        return WebBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The right title bar button stays hidden unless onTitleChanged or a subclass sets it up.
        binding.titleBar.setRightVisible(false)
        setStatusBarLight(true)
    }

    @SuppressLint("JavascriptInterface")
    override fun onInitData() {
        super.onInitData()
        binding.titleBar.backButton.setOnClickListener {
            goBack()
        }
        binding.webView.settings.apply {
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true // 设置可以访问文件
            blockNetworkImage = false // 是否阻止网络图像
            databaseEnabled = true
            setSupportZoom(false) // 设置是否支持变焦
            javaScriptEnabled = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            domStorageEnabled = true
            allowFileAccess = true
            mediaPlaybackRequiresUserGesture = false
        }
        // Registers two bridge interfaces backed by this activity on the same WebView.
        JsBridge.addInterface("tutu_common_api", binding.webView, this)
        JsBridge.addInterface("tutu_map_api", binding.webView, this)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LogHelper.logWarn(logTag, "onPageFinished: $url")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogHelper.logWarn(logTag, "onPageStarted: $url")
            }

            // This older callback shows the error page for any failed request. The newer overload
            // below does so only for main-frame requests.
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?,
            ) {
                LogHelper.logWarn(
                    logTag,
                    "onReceivedError: $errorCode  $failingUrl $currentUrl"
                )
                super.onReceivedError(view, errorCode, description, failingUrl)
                showErrorPage()
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                val statusCode: Int? = errorResponse?.statusCode
                LogHelper.logWarn(
                    logTag,
                    "onReceivedHttpError: $statusCode  ${request?.url.toString()} "
                )
                val url = request?.url?.toString()
                // HTTP errors cause the error page only for the starting address and only for
                // status 404 or 500; sub-resources and other codes are ignored.
                if (url == currentUrl && (statusCode == 404 || statusCode == 500)) {
                    showErrorPage()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                try {
                    LogHelper.logWarn(logTag, "shouldOverrideUrlLoading: $url")
                    val uri = Uri.parse(url)
                    // Returning false lets the WebView load http and https itself; other schemes
                    // are handed to ShareHelper and the WebView load is cancelled. If parsing
                    // throws, false is returned.
                    return if (uri.scheme == "http" || uri.scheme == "https") {
                        false
                    } else {
                        LogHelper.logWarn(logTag, "open uri:")
                        ShareHelper.openUri(this@WebActivity, uri)
                        true
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                return false
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                //Android M 版本后增加此方法
                LogHelper.logWarn(
                    logTag,
                    "onReceivedError for M: ${error?.errorCode} ${request?.url.toString()}"
                )
                if (request?.isForMainFrame == true) {
                    showErrorPage()
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancelling the handler stops the load instead of continuing past the certificate
                // error.
                handler?.cancel()
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                LogHelper.logWarn(logTag, "onConsoleMessage: ${consoleMessage?.message()}")
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                LogHelper.logWarn(logTag, "onProgressChanged: $newProgress")
                binding.progressBar.let {
                    it.progress = newProgress
                    // The bar is hidden at 100% and nothing shows it again, so later page loads
                    // show no progress.
                    if (newProgress == 100) {
                        it.visibility = View.GONE
                    }
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Goes through the open method, so a subclass override receives every page title.
                onTitleChanged(title)
            }
        }
        // If the extra is missing, nothing is loaded and currentUrl stays empty.
        intent.getStringExtra("url")?.let {
            LogHelper.logWarn(logTag, "initView: $it ")
            currentUrl = it
            binding.webView.loadUrl(it)
        }
    }

    /**
     * The system back key uses the same history-skipping logic as the title bar back button.
     */
    override fun onBackPressed() {
        goBack()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
