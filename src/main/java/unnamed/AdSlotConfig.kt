package unnamed

/**
 * The ad positions of the app, read from an AdConfigProvider.
 */
class AdSlotConfig private constructor(private val provider: AdConfigProvider) {
    fun splashSlot(): AdSlot = provider.splashAdId

    fun fullScreenVideoSlot(): AdSlot = provider.interstitialAdId

    fun rewardVideoSlot(): AdSlot = provider.rewardAdId

    /** The banner at the bottom of the Me page. */
    fun mePageAd(): AdSlot = provider.bannerAdId

    /** The code id of the ad on the speed-up result page. */
    fun getAdSlot(): String = provider.nativeAdId.codeId()

    companion object {
        /** owner is an AdConfigProvider, or an app handle to look one up with. */
        fun get(owner: Any?): AdSlotConfig =
            AdSlotConfig(owner as? AdConfigProvider ?: AdConfigProvider.get(owner))

        fun of(owner: Any?): AdSlotConfig = get(owner)
    }
}
