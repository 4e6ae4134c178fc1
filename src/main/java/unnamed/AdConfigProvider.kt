/*
 * Supplies advertising slot ids and various timing and limit values. All of them are read from an
 * AdConfig that loadConfig fetches and stores in AdConfigCache. loadConfig requests the
 * ad/apps_config path, parses the JSON string held in the response's data content, and saves the
 * result. Every getter reads the cache at call time, so a newly saved config takes effect at once.
 * Each constructed instance records itself as the companion's current instance, which the
 * companion's lookups return.
 */
package unnamed

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class AdConfigProvider : PrioritizedItem(), Identifiable {
    companion object {
        private val AD_CONFIG_ID = SubManagerId("158a31e7-2bc1-4a41-92f7-ad2b1b885402")
        val adConfigId: SubManagerId
            get() = AD_CONFIG_ID

        /**
         * Assigned in init by every constructor run, so it holds the most recently built instance.
         * It is volatile so that a thread calling get sees an instance published on another
         * thread.
         */
        @Volatile
        private var current: AdConfigProvider? = null

        /**
         * The instance the kernel created, or a fresh one before that; owner is the caller's
         * app handle and only names who asks.
         */
        operator fun get(owner: Any?): AdConfigProvider = current ?: AdConfigProvider()

        /**
         * Same as get. Before any instance exists, a call constructs one, and its init makes it
         * current, so later calls return that object.
         */
        fun of(owner: Any?): AdConfigProvider = get(owner)

        /**
         * Builds the slot config from the current instance through AdSlotConfig.get.
         */
        fun getConfig(owner: Any?): AdSlotConfig = AdSlotConfig.get(get(owner))

        fun id(): SubManagerId = AD_CONFIG_ID

        fun getModuleId(): SubManagerId = AD_CONFIG_ID
    }

    init {
        current = this
    }
    override val id: SubManagerId = AD_CONFIG_ID
    /**
     * Uses PrioritizedItem's priority unchanged.
     */
    override val priority: Int get() = super<PrioritizedItem>.priority
    private val timeout = 2.seconds
    /**
     * The result arrives in the observe callback. A failed response code is only logged, so
     * whatever config was cached before stays in use.
     */
    override fun loadConfig(){
        ApiFactory.create(application).request(NormalReq {
            path(
                "ad",
                "apps_config"
            )
        }).mapObject<ParamBean?>().observe { response, _ ->
            if (response.code.isSuccess()){
                // data中的配置内容为JSON字符串，需再解析一次
                val config=response.data?.content?.let { defaultJson.fromJson<AdConfig>(it) }
                if (config!=null){
                    AdConfigCache.save(config)
                    Logger.info("tutu","TUTU-AD配置更新成功"+config)
                }else{
                    // Content that is missing or parses to null saves null, which clears the
                    // cache. Every getter below then falls back to its default.
                    AdConfigCache.save(null)
                    Logger.info("tutu","TUTU-AD配置过期")
                }
            }else{
                Logger.warn("tutu","TUTU-AD配置更新失败")
            }
        }
    }
    fun getCachedConfig()=AdConfigCache.get()

    /**
     * Each slot getter pairs the cached id with a fixed fallback string. The id is null when no
     * config is cached or the server left that field out.
     */
    val bannerAdId
        get() =AdSlot(getCachedConfig()?.bannerId,"YOUR_BANNER_SLOT_ID")
    val splashAdId
        get() =AdSlot(getCachedConfig()?.splashId,"YOUR_SPLASH_SLOT_ID")
    val interstitialAdId
        get() =AdSlot(getCachedConfig()?.interstitialId,"YOUR_INTERSTITIAL_SLOT_ID")
    val rewardAdId
        get() =AdSlot(getCachedConfig()?.rewardId,"YOUR_REWARD_SLOT_ID")
    val nativeAdId
        get() =AdSlot(getCachedConfig()?.nativeId,"YOUR_NATIVE_SLOT_ID")
    val feedAdId
        get() =AdSlot(getCachedConfig()?.feedId,"YOUR_FEED_SLOT_ID")
    val drawAdId
        get() =AdSlot(getCachedConfig()?.drawId,"YOUR_DRAW_SLOT_ID")

    // Values below come from the cached config; each falls back to its default when the server
    // sent none.
    private fun config(): AdConfig = getCachedConfig() ?: AdConfig()

    /**
     * With no teenagerMinutes from the server, this is 40 minutes.
     */
    fun getLimitMinutes(): kotlin.time.Duration = teenagerMinutes().toLong().minutes

    fun teenagerMinutes(): Int = config().teenagerMinutes ?: 40

    /** Minutes of use counted today by the teen mode. */
    fun usedTime(): Long = TeenagerMode.get(this).runtime().inWholeMinutes

    /**
     * The default is 1800 seconds, which is 30 minutes.
     */
    fun videoRefreshInterval(): kotlin.time.Duration = (config().videoRefreshIntervalSeconds ?: 1800L).seconds

    fun bannerConfig(): AdSlot = bannerAdId

    fun videoItemUnlockTime(): Long = config().videoItemUnlockSeconds ?: 0L

    fun movieItemUnlockTime(): Long = config().movieItemUnlockSeconds ?: 0L

    fun openFreeAdTime(): Long = config().openFreeAdSeconds ?: 0L

    /**
     * Seconds between full-screen ads, or 600 (10 minutes) when the server sends none.
     */
    fun adInterval(): Long = config().fullScreenIntervalSeconds ?: 600L

    /**
     * Reads the playback state from PlaybackSettings, not from the cached config.
     */
    fun isAutoPlayEnabled(): Boolean = PlaybackSettings.get(this).isPlaying()

    fun getOffscreenLimit(): Int = config().offscreenLimit ?: 1

    /** How often playback progress is synced. */
    val playbackDelay: kotlin.time.Duration
        get() = (config().playbackSyncSeconds ?: 5L).seconds

    /** Least time between two location reports. */
    fun getThrottleInterval(): kotlin.time.Duration = (config().locationThrottleSeconds ?: 60L).seconds

    /** How long one location request may run, in milliseconds. */
    fun getTimeoutMillis(): Long = (config().locationTimeoutSeconds ?: 15L) * 1000

    /**
     * Gives the same result as the companion's getConfig when this is the current instance.
     */
    fun getAdSlotConfig(): AdSlotConfig = AdSlotConfig.get(this)
}
