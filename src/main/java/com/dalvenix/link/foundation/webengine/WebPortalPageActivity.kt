/*
 * PageActivity variant that sets the API client's connect type to WIFI from construction until
 * destruction. Once the bridge WebView exists, it turns caching off. On destroy, it resets the
 * type to NONE and releases the client.
 */
package com.dalvenix.link.foundation.webengine

import android.os.Bundle
import android.webkit.WebSettings
import com.dalvenix.link.foundation.core.NETWORK_CONNECT_TYPE
import unnamed.ApiFactory
import unnamed.AppContext

open class WebPortalPageActivity : PageActivity() {
    init {
        ApiFactory.get(AppContext.application).setConnectType(NETWORK_CONNECT_TYPE.WIFI)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bridge.webView.apply {
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reset runs after the base teardown and before release.
        ApiFactory.get(AppContext.application).setConnectType(NETWORK_CONNECT_TYPE.NONE)
        ApiFactory.get(AppContext.application).release()
    }
}
