/*
 * Capacitor BridgeActivity base that opens the page named by a UrlHolder in the launching intent.
 * Before super.onCreate, it writes that URL into the current PageQueue entry and puts the queue
 * into the config's extra JSON. After super.onCreate, the bridge's WebView loads the URL. Without
 * a UrlHolder extra, neither the queue entry nor the loaded page is changed.
 */
package com.dalvenix.link.foundation.webengine

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.getcapacitor.BridgeActivity
import org.json.JSONObject
import unnamed.BaseWebViewClient
import unnamed.BridgeConfig
import unnamed.BridgeUtils
import unnamed.ModuleRegistry
import unnamed.PageQueue
import unnamed.UrlHolder

open class PageActivity : BridgeActivity() {
    init {
        // Runs at construction, before onCreate, copying the registry's default module list into a
        // mutable list.
        defaultModules = ModuleRegistry.defaultModules.toMutableList()
    }

    val pageQueue = PageQueue()
    private var pageWebClient: PageWebClient? = null
    /**
     * Read lazily from the extra keyed by UrlHolder's simple class name, so the intent is first
     * read in onCreate rather than during construction. It is null when the extra is absent.
     */
    val param by lazy {
        intent.getSerializableExtra(UrlHolder::class.simpleName) as UrlHolder?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (param != null) {
            // 依赖注入之前修改url
            pageQueue.current().apply {
                url = param!!.url
            }
        }

        // 注入pageQueue
        val additional = JSONObject().apply {
            BridgeUtils.putPageQueue(this, pageQueue)
        }

        // Assigned before super.onCreate so the bridge is set up with the injected page queue.
        config = BridgeConfig(null, additional)

        super.onCreate(savedInstanceState)

        if (param != null) {
            // The bridge is only used after super.onCreate, so the load comes last.
            bridge.webView.loadUrl(param!!.url)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The client is attached once, on the first new intent; later intents reuse it.
        if (pageWebClient == null) {
            pageWebClient = PageWebClient().also { bridge.addWebViewListener(it) }
        }
    }

    /**
     * Each override only forwards to BaseWebViewClient.
     */
    class PageWebClient : BaseWebViewClient() {
        override fun onPageStarted(view: WebView) {
            super.onPageStarted(view)
        }

        override fun onPageFinished(view: WebView) {
            super.onPageFinished(view)
        }

        override fun onPageCommitVisible(view: WebView) {
            super.onPageCommitVisible(view)
        }

        override fun onLoadResource(view: WebView) {
            super.onLoadResource(view)
        }
    }
}
