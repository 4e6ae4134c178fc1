// Stand-in for the CSJ (Pangle) ads SDK, com.bytedance.sdk.openadsdk: written from the app's calls only.
// It shows a plain local ad view and reports its own events; nothing is fetched from a network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new LocalAdNative(context);
    }
}
