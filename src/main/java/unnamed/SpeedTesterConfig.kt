package unnamed

/**
 * A plain value holder; equality compares url, timeout and headers together.
 */
data class SpeedTesterConfig(
    val url: String,
    val timeout: Long,
    val headers: Map<String, String>
)
