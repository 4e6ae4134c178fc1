/*
 * Builds ad-slot requests and starts SDK loads for banner express, full-screen video, splash and
 * reward video ads, sending results to the caller's listener. Full-screen and splash code IDs are
 * looked up from configuration derived from the application in ApplicationHolder. Banner and
 * reward callers pass their own IDs. createAdNative2 supplies the TTAdNative that every load
 * method takes.
 */
package unnamed

import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

object AdLoader {

    fun loadBannerAd(
        adNative: TTAdNative, codeId: String, widthDp: Int, height: Int, adCount: Int,
        listener: TTAdNative.NativeExpressAdListener
    ) {
        // Both express dimensions go through AdSizeUtil.pxToDp, so the widthDp and height
        // arguments are treated as pixels here.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(adCount)
            .setExpressViewAcceptedSize(AdSizeUtil.pxToDp(widthDp), AdSizeUtil.pxToDp(height))
            .build()
        adNative.loadBannerExpressAd(adSlot, listener)
    }

    fun loadFullScreenVideoAd(
        adNative: TTAdNative,
        listener: TTAdNative.FullScreenVideoAdListener
    ) {
        val user = AdConfigProvider.of(ApplicationHolder.application)
        val code = AdSlotConfig.of(user).fullScreenVideoSlot().codeId()
        // Requests exactly one ad and allows deep links.
        val adSlot = AdSlot.Builder()
            .setCodeId(code)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        adNative.loadFullScreenVideoAd(adSlot, listener)
    }

    fun loadSplashAd(
        adNative: TTAdNative,
        widthDp: Int,
        heightDp: Int,
        listener: TTAdNative.CSJSplashAdListener
    ) {
        val user = AdConfigProvider.of(ApplicationHolder.application)
        val code = AdSlotConfig.of(user).splashSlot().codeId()
        // The image size gets the raw arguments while the express size gets the converted ones.
        val imgSize = AdSlot.Builder()
            .setCodeId(code)
            .setImageAcceptedSize(widthDp, heightDp)
            .setExpressViewAcceptedSize(AdSizeUtil.pxToDp(widthDp), AdSizeUtil.pxToDp(heightDp))
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        // The third argument is the SDK's load timeout, here 3500 milliseconds.
        adNative.loadSplashAd(imgSize, listener, 3500)
    }

    fun loadRewardVideoAd(
        ttAdNative: TTAdNative,
        codeId: String,
        listener: TTAdNative.RewardVideoAdListener
    ) {
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        ttAdNative.loadRewardVideoAd(adSlot, listener)
    }

    fun createAdNative2(context: Context): TTAdNative {
        return TTAdSdk.getAdManager().createAdNative(context)
    }

}
