package unnamed

/**
 * The ad configuration sent by the server (the JSON string in ParamBean.content). Every field is
 * optional; readers supply their own default.
 */
data class AdConfig(
    val bannerId: String? = null,
    val splashId: String? = null,
    val interstitialId: String? = null,
    val rewardId: String? = null,
    val nativeId: String? = null,
    val feedId: String? = null,
    val drawId: String? = null,
    /** Seconds the app may stay in the background before the splash ad shows again. */
    val launchAdIntervalSeconds: Int? = null,
    /** Minimum seconds between two splash ad requests. */
    val adRequestIntervalSeconds: Int? = null,
    val teenagerMinutes: Int? = null,
    val videoRefreshIntervalSeconds: Long? = null,
    val videoItemUnlockSeconds: Long? = null,
    val movieItemUnlockSeconds: Long? = null,
    val openFreeAdSeconds: Long? = null,
    val fullScreenIntervalSeconds: Long? = null,
    val offscreenLimit: Int? = null,
    val videoTabMode: Int? = null,
    val playbackSyncSeconds: Long? = null,
    val locationThrottleSeconds: Long? = null,
    val locationTimeoutSeconds: Long? = null,
)
