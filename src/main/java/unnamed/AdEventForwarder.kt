/*
 * Funnels callbacks from the ad SDK's splash, full-screen video, express banner, dislike and
 * reward video listeners into one tracker built for the slot code. One instance can be passed as
 * both the load listener and the interaction listener of an ad. A request and its load, show,
 * click, skip, completion, reward, close and errors then all reach the same tracker. Callbacks for
 * caching, render success and the plain show or cancel events are left empty and report nothing.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

open class AdEventForwarder(val code: String?) :
    TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener,
    TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener,
    TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener,
    TTAdDislike.DislikeInteractionCallback,
    TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {

    /**
     * The request is recorded as soon as the forwarder is constructed, so create one instance per
     * ad request, before calling the loader.
     */
    private val tracker = AdTracker(code).apply { onRequest() }

    override fun onAdShow() {
        tracker.onShow()
    }

    /**
     * A loaded reward video is counted as loaded; its show callback counts it as shown.
     */
    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        tracker.onLoad()
    }

    /**
     * Express and splash variants of show, click and close map to the same tracker events as the
     * video ones.
     */
    override fun onAdShow(view: View?, type: Int) {
        tracker.onShow()
    }

    override fun onAdClicked(view: View?, type: Int) {
        tracker.onClick()
    }

    override fun onAdClose() {
        tracker.onClose()
    }

    override fun onAdDismiss() {
        tracker.onClose()
    }

    override fun onAdVideoBarClick() {
        tracker.onClick()
    }

    override fun onCancel() {

    }

    /**
     * Here code is the SDK's numeric error, which shadows the constructor's slot code.
     */
    override fun onError(code: Int, message: String?) {
        tracker.onError(code, message)
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        tracker.onLoad()
    }

    override fun onFullScreenVideoCached() {
    }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        tracker.onLoad()
    }

    override fun onRenderFail(view: View?, message: String?, code: Int) {
        tracker.onError(code, message)
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {

    }

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
        tracker.onReward(isRewardValid)
    }

    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {

    }

    override fun onRewardVideoCached() {

    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {

    }

    /**
     * Picking a dislike reason is counted as a close.
     */
    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        tracker.onClose()
    }

    override fun onShow() {
    }

    override fun onSkippedVideo() {
        tracker.onSkip()
    }

    override fun onSplashAdClick(ad: CSJSplashAd?) {
        tracker.onClick()
    }

    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
        tracker.onClose()
    }

    override fun onSplashAdShow(ad: CSJSplashAd?) {
        tracker.onShow()
    }

    override fun onSplashLoadFail(csjAdError: CSJAdError?) {
        // A null error is reported as code -1 with a null message.
        tracker.onError(csjAdError?.code ?: -1, csjAdError?.msg)
    }

    override fun onSplashLoadSuccess() {
        tracker.onLoad()
    }

    override fun onSplashRenderFail(ad: CSJSplashAd?, csjAdError: CSJAdError?) {
        tracker.onError(csjAdError?.code ?: -1, csjAdError?.msg)
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
    }

    override fun onVideoComplete() {
        tracker.onComplete()
    }

    override fun onVideoError() {
        // Playback failures carry no SDK code, so -1 with a fixed message is reported.
        tracker.onError(-1, "视频播放出错")
    }

}
