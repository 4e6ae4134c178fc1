package unnamed

/**
 * Reply of the remote config request: the config as a JSON string.
 */
class RemoteConfigData {
    @JsonField("1")
    private var configJson: String? = null

    fun getConfigJson(): String? = configJson
}
