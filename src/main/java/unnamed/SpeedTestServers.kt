package unnamed

import java.net.URL

/**
 * The download servers of the speed test. Their addresses hang off the `tools.speedtest.base`
 * setting (see ToolsSettings), so they point at whatever host the setting names.
 */
object SpeedTestServers {
    private const val TIMEOUT_MS = 5_000L

    /**
     * Server name to its download config. "ustc" is the default entry.
     */
    @JvmStatic
    fun servers(): Map<String, SpeedTesterConfig> {
        val base = ToolsSettings.speedTestBase()
        return linkedMapOf(
            "ustc" to SpeedTesterConfig("$base/speedtest/ustc.bin", TIMEOUT_MS, emptyMap()),
        )
    }

    /**
     * The download URL with [rate] as a cache-buster, so no cache between us and the server
     * answers in its place.
     */
    @JvmStatic
    fun url(config: SpeedTesterConfig, rate: Double): URL {
        val sep = if (config.url.contains('?')) '&' else '?'
        return URL("${config.url}${sep}r=$rate")
    }

    /**
     * The config's own headers, plus no-cache headers carrying the same [rate] token.
     */
    @JvmStatic
    fun headers(config: SpeedTesterConfig, rate: Double): Map<String, String> =
        LinkedHashMap(config.headers).apply {
            put("Cache-Control", "no-cache")
            put("Pragma", "no-cache")
            put("X-Speed-Token", rate.toString())
        }

    @JvmStatic
    fun userAgent(config: SpeedTesterConfig): String =
        config.headers["User-Agent"] ?: "Mozilla/5.0 (Linux; Android) SpeedTest"
}
