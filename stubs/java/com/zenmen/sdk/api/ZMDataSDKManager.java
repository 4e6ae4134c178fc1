// Stand-in for the Zenmen data SDK's ZMDataSDKManager (com.zenmen.sdk.api), which no Maven registry
// serves. init keeps the options and the parameter source; nothing is sent anywhere.
package com.zenmen.sdk.api;

import android.content.Context;

public class ZMDataSDKManager {
    private static final ZMDataSDKManager INSTANCE = new ZMDataSDKManager();

    /** The options given to init; until then the defaults (debug off). */
    public ZMConfigOptions zmConfigOptions = new ZMConfigOptions();
    private IAppParams appParams;

    public static ZMDataSDKManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ZMConfigOptions options, IAppParams params) {
        this.zmConfigOptions = options;
        this.appParams = params;
    }

    public IAppParams getAppParams() {
        return appParams;
    }
}
