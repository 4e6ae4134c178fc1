/*
 * Builds an ApiRequest to the config endpoint. Its content is the string stored under this app's
 * config key, or "[]" when nothing is stored.
 */
package unnamed

object ConfigRequestFactory {
    @JvmStatic
    fun createConfig(): ApiRequest<Any, ConfigApi.ConfigBuilder> {
        return ConfigApi.ConfigBuilder().apply { setContent(DefaultHolder.instance.getString(ConfigHolder.storageKey(ConfigHolder.of(getApplication()))) ?: "[]") }.let { configBuilder ->
            ApiRequest(configBuilder, ConfigApi.ConfigKeys.endpoint())
        }
    }
}
