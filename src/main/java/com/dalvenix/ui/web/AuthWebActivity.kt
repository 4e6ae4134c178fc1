/*
 * Shows an authentication web page through WebActivity and closes itself once a network update
 * finds WiFi available. The subscription made in onCreate is released in onDestroy, which also
 * resets the shared NetworkInfoProvider and cancels the delayed reset. Page titles are ignored,
 * and back navigation closes the screen instead of walking the page history.
 */
package com.dalvenix.ui.web

import android.os.Bundle
import android.webkit.WebSettings
import com.dalvenix.link.foundation.core.NETWORK_CONNECT_TYPE
import kotlin.time.Duration.Companion.seconds
import unnamed.DelayUtils
import unnamed.NetworkInfoProvider
import unnamed.NetworkStateChecker.isWifiAvailable
import unnamed.Subscription
import unnamed.appContext

class AuthWebActivity : WebActivity() {

    private var listener: Subscription? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every network event re-checks WiFi, so the screen finishes on the first event after WiFi
        // becomes available.
        listener = NetworkInfoProvider.forContext(appContext()).observe()
            .subscribe(consumer = { e, t ->
                if (isWifiAvailable()) {
                    binding.titleBar.rightText = "完成"
                    finish()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        listener?.unregister()
        NetworkInfoProvider.forContext(appContext()).reset()
        timeoutJob.cancel()
    }

    override fun onStop() {
        super.onStop()
        // Sets the network type to NONE whenever the activity leaves the screen, even if it later
        // returns.
        NetworkInfoProvider.forContext(appContext()).setNetworkType(NETWORK_CONNECT_TYPE.NONE)
    }

    override fun onInitData() {
        // Applied before super.onInitData, which loads the URL, so these settings are in place for
        // the first load; the base class sets other properties and does not overwrite these.
        binding.webView.settings.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowContentAccess = true
            allowFileAccessFromFileURLs = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            loadWithOverviewMode = true
        }
        super.onInitData()
        // Set after the base setup so this cancel action and fixed title take the place of the
        // base title bar behaviour.
        binding.titleBar.rightText = "取消"
        binding.titleBar.rightButton.setOnClickListener {
            finish()
        }
        binding.titleBar.title = "身份认证"

    }

    /**
     * Left empty so page titles neither replace the fixed title nor add the base class's rollback
     * button.
     */
    override fun onTitleChanged(t: String?) {
    }

    /**
     * Skips the base history walk, so both the back button and the system back key close the
     * screen at once.
     */
    override fun goBack() {
        finish()
    }

    private val logTag2 = "AuthWebActivity"

    /**
     * This initializer runs while the activity object is constructed, before onCreate; onDestroy
     * cancels the job.
     */
    private val timeoutJob = DelayUtils.scheduleOnMain(1.seconds, action = {
        NetworkInfoProvider.forContext(appContext()).reset()
    })

}
