// Stand-in for the CSJ (Pangle) ads SDK, com.bytedance.sdk.openadsdk: written from the app's calls only.
// It shows a plain local ad view and reports its own events; nothing is fetched from a network.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
