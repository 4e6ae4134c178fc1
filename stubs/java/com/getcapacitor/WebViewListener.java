// Stand-in for Capacitor (com.getcapacitor), written from the app's calls only: a WebView screen
// whose bridge reports page events to listeners and hands its config to the page.
package com.getcapacitor;

import android.webkit.WebView;

/** Told about the pages the bridge's WebView loads. */
public abstract class WebViewListener {
    public void onPageStarted(WebView webView) {
    }

    public void onPageFinished(WebView webView) {
    }

    public void onPageCommitVisible(WebView webView) {
    }

    public void onLoadResource(WebView webView) {
    }
}
