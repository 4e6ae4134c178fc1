// Stand-in for Capacitor (com.getcapacitor), written from the app's calls only: a WebView screen
// whose bridge reports page events to listeners and hands its config to the page.
package com.getcapacitor;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.ArrayList;
import java.util.List;

/**
 * Owns the WebView. Each finished page gets the config's extra values as
 * window.CapacitorAdditional; listeners hear every page event.
 */
public class Bridge {
    private final WebView webView;
    private final CapConfig config;
    /** The plugin classes the activity asked for; this stand-in runs none of them. */
    private final List<Class<?>> plugins;
    private final List<WebViewListener> listeners = new ArrayList<>();

    public Bridge(WebView webView, CapConfig config, List<Class<?>> plugins) {
        this.webView = webView;
        this.config = config != null ? config : new CapConfig(null, null);
        this.plugins = plugins != null ? new ArrayList<>(plugins) : new ArrayList<Class<?>>();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                for (WebViewListener l : snapshot()) l.onPageStarted(view);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.evaluateJavascript("window.CapacitorAdditional = " + Bridge.this.config.getAdditional().toString() + ";", null);
                for (WebViewListener l : snapshot()) l.onPageFinished(view);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                for (WebViewListener l : snapshot()) l.onPageCommitVisible(view);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                for (WebViewListener l : snapshot()) l.onLoadResource(view);
            }
        });
        if (this.config.getServerUrl() != null) {
            webView.loadUrl(this.config.getServerUrl());
        }
    }

    private List<WebViewListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public void addWebViewListener(WebViewListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }
}
