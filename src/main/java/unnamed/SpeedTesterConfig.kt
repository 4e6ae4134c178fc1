package unnamed

/**
 * A plain value holder; equality compares url, timeout and headers together.
 */
data class SpeedTesterConfig(
    val url: String,
    val timeout: Long,
    val headers: Map<String, String>
) {
    /**
     * The speed-test settings: duration, parallel downloads and the chosen server.
     */
    class Settings {
        fun testDuration(): kotlin.time.Duration = ToolsSettings.speedTestDuration()

        fun threadCount(): Int = ToolsSettings.speedTestThreads()

        fun downloadConfig(): SpeedTesterConfig? = SpeedTestServers.servers()[ToolsSettings.speedTestServer()]
    }

    companion object {
        /**
         * The speed-test settings; [config] is the remote config holder the caller has at hand,
         * and the values come from the local settings (ToolsSettings).
         */
        @JvmStatic
        fun of(@Suppress("UNUSED_PARAMETER") config: Any?): Settings = Settings()
    }
}
