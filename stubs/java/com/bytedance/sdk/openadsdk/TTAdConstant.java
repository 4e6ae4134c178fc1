// Stand-in for the CSJ (Pangle) ads SDK, com.bytedance.sdk.openadsdk: written from the app's calls only.
// It shows a plain local ad view and reports its own events; nothing is fetched from a network.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    private TTAdConstant() {}

    /** Where in the app a full-screen ad is shown. */
    public enum RitScenes {
        HOME_OPEN_BONUS, GAME_START_BONUS, GAME_MORE_OPPORTUNITIES, CUSTOMIZE_SCENES
    }
}
