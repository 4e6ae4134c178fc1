// Stand-in for Capacitor (com.getcapacitor), written from the app's calls only: a WebView screen
// whose bridge reports page events to listeners and hands its config to the page.
package com.getcapacitor;

import org.json.JSONObject;

/** The bridge settings: an optional start address and extra values for the page. */
public class CapConfig {
    private final String serverUrl;
    private final JSONObject additional;

    public CapConfig(String serverUrl, JSONObject additional) {
        this.serverUrl = serverUrl;
        this.additional = additional != null ? additional : new JSONObject();
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public JSONObject getAdditional() {
        return additional;
    }
}
