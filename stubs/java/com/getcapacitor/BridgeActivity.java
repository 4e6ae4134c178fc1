// Stand-in for Capacitor (com.getcapacitor), written from the app's calls only: a WebView screen
// whose bridge reports page events to listeners and hands its config to the page.
package com.getcapacitor;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;

/**
 * A screen made of one WebView. Subclasses set config and defaultModules before
 * super.onCreate; the bridge exists from then on.
 */
public class BridgeActivity extends AppCompatActivity {
    protected Bridge bridge;
    protected CapConfig config;
    protected List<Class<?>> defaultModules = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bridge = new Bridge(webView, config, defaultModules);
    }

    @Override
    public void onBackPressed() {
        if (bridge != null && bridge.getWebView().canGoBack()) {
            bridge.getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (bridge != null) {
            bridge.getWebView().destroy();
        }
        super.onDestroy();
    }
}
