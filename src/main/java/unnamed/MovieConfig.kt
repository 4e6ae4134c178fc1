/*
 * Supplies movie module settings: most values are fixed fields, while purchase type, tags,
 * excluded tags and min and max counts come from the remote config held in ConfigStore, with
 * fallbacks. loadConfig sends a movie/normal request and turns the raw reply into a
 * JsonModelResponse, which carries parsed data only on an OK code. It passes that response through
 * a ConnectStateFlow, whose observer parses the config JSON and saves it. While ConfigStore holds
 * no config, the config-backed getters return their defaults.
 */
package unnamed

import com.dalvenix.link.foundation.native_.JsonModelResponse
import com.dalvenix.movie.core.EPISODE_PURCHASE_TYPE
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class MovieConfig : PrioritizedItem(), IMovieConfig {
  private var vipEnabled: Boolean = false
  private val uniqueId = ModuleRegistry.createId()
  private val enabled2 = true
  private val autoPlay: Boolean = true
  private val showAds: Boolean = true
  private val cacheEnabled: Boolean = true
  private val retryOnFail: Boolean = true
  private val trackEvents: Boolean = true
  private val schemaVersion: Int = 1

  private val cacheDuration: Duration = 1.seconds
  private val expireDuration: Duration = 7.seconds
  private val retryDelay: Duration = 1.seconds
  private val maxCacheSize: Long = 1.shl(30).toLong() // 1GB
  private val preloadEnabled: Boolean = true
  private val timeoutDuration: Duration = 5.seconds

  private val maxItems: Int = 20
  private val pageSize: Int = 10

  override fun loadConfig() {
    val ep = NetworkInfoProvider.get(getApplication());
    val r = createNormalRequest();
    r.getRequest().setCategory("movie");
    r.getRequest().setType("normal");
    val flow = ConnectStateFlow<JsonModelResponse<RemoteConfigData>>()
    // Data is parsed only when the code maps to OK; any other code leaves data unset.
    ep.request(r).onResult { t, e ->
      val result = JsonModelResponse<RemoteConfigData>()
      result.code = ResponseCode.Companion.fromCode(t.code)
      result.message = t.message

      if (result.code === ResponseCode.OK) {
        result.data = JsonDefaultHolder.json.parseOrNull<RemoteConfigData>(t.data)
      }

      // Emitting before completing lets the observer receive this single result.
      flow.emit(result)
      flow.complete()
    }

    flow.observe { t, source ->
      val config = JsonDefaultHolder.json.parseOrNull<MovieRemoteConfig>(t.data?.getConfigJson())

      // Only a parsed config replaces the stored one; on failure the previous config is kept.
      if (config is MovieRemoteConfig) {
        ConfigStore.saveConfig(config)
        Logger.info("movie-imp", "配置更新成功")
        Logger.debug("movie-imp", "拉取到的配置为 $config")
      } else {
        Logger.warn("movie-imp", "配置更新失败")
      }
    }
  }

  override fun getPurchaseType(): EPISODE_PURCHASE_TYPE {
    // A missing config, episode config or count, or a null mapping, falls back to REWARDED_VIDEO.
    val code: Int? = ConfigStore.config?.getEpisodeConfig()?.getCount()
    return code.letNotNull {
      EpisodeUtils.toPurchaseType(this)
    } ?: EPISODE_PURCHASE_TYPE.REWARDED_VIDEO
  }

  override fun getCacheDuration(): Duration {
    return cacheDuration
  }

  override fun getTags(): List<String> {
    return ConfigStore.config?.getTags() ?: emptyList<String>()
  }

  override fun getPageSize(): Int {
    return pageSize
  }

  override fun getMaxCacheSize(): Long {
    return maxCacheSize
  }

  override fun getRetryDelay(): Duration {
    return retryDelay
  }

  override fun isPreloadEnabled(): Boolean {
    return preloadEnabled
  }

  override fun getExpireDuration(): Duration {
    return expireDuration
  }

  override fun getMinCount(): Int {
    // Falls back to 2 when the config, episode config or payload is missing or letPositiveOrNull
    // yields null.
    return ConfigStore.config?.getEpisodeConfig()?.getPayload()?.let {
      it.getMinCount().letPositiveOrNull()
    } ?: 2
  }

  override fun getTimeoutDuration(): Duration {
    return timeoutDuration
  }

  override fun isVipEnabled(): Boolean {
    return vipEnabled
  }

  override fun getExcludedTags(): List<String> {
    return ConfigStore.config?.getExcludedTags() ?: emptyList<String>()
  }

  override val id: ModuleId get() {
    return uniqueId
  }

  override fun isEnabled3(): Boolean {
    return enabled2
  }

  override fun getMaxCount(): Int {
    // Same lookup as getMinCount, with 5 as the fallback.
    return ConfigStore.config?.getEpisodeConfig()?.getPayload()?.let {
      it.getMaxCount().letPositiveOrNull()
    } ?: 5
  }

  override fun getSchemaVersion(): Int {
    return schemaVersion
  }
}
