/*
 * Loads and shows a rewarded video ad and reports the outcome through a ConnectStateFlow<Boolean>.
 * observeState creates the flow and passes it to DelayUtils.runDelayed with RewardAdLoadFunction.
 * That function asks AdLoader to load an ad for the configured reward slot, with a
 * RewardVideoListener bound to the same flow. Once the ad loads, the listener registers itself for
 * interaction events and shows the ad on the current activity. When the reward arrives, the
 * listener emits its validity and then completes the flow.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.dalvenix.ui.launcher.TuTuApp

class RewardAdLoader : AsyncFlagHolder() {

    private class RewardVideoListener(
        private val result: ConnectStateFlow<Boolean>,
        codeId: String,
    ) : AdEventForwarder(codeId) {
        override fun onError(
            code: Int,
            message: String?,
        ) {
            super.onError(code, message)

            // Codes 601 and 602 complete the flow without emitting a value, and every other code
            // fails it.
            if (code == 601 || code == 602) {
                result.complete()
            } else {
                result.fail()
            }
        }

        override fun onRewardArrived(
            isRewardValid: Boolean,
            rewardType: Int,
            extra: Bundle?,
        ) {
            super.onRewardArrived(isRewardValid, rewardType, extra)
            result.emit(isRewardValid)
            result.complete()
        }

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
            super.onRewardVideoAdLoad(ad)
            ad?.setRewardAdInteractionListener(this)

            (getApplication().currentActivity().get() as Activity?)?.let {
                ad?.showRewardVideoAd(it)
            }
        }
    }

    override fun observeState(): ConnectStateFlow<Boolean> {
        val f = ConnectStateFlow<Boolean>()
        return DelayUtils.runDelayed(f, block = RewardAdLoadFunction)
    }

    private object RewardAdLoadFunction : (ConnectStateFlow<Boolean>) -> Unit {
        private fun loadRewardVideo(fa: ConnectStateFlow<Boolean>) {
            with(AdLoader) {
                loadRewardVideoAd(
                    ttAdNative = createAdNative2(TuTuApp.getInstance()),
                    codeId = AdConfigProvider.getConfig(AdFeature.of(getApplication())).rewardVideoSlot().codeId(),
                    listener = RewardVideoListener(
                        fa,
                        AdConfigProvider.getConfig(AdFeature.of(getApplication())).rewardVideoSlot().codeId(),
                    ),
                )
            }
        }

        override fun invoke(fa: ConnectStateFlow<Boolean>) {
            loadRewardVideo(fa)
        }
    }
}
