package unnamed

/**
 * Reply of the remote config request: the config as a JSON string.
 */
class RemoteConfigData {
    private var configJson: String? = null

    fun getConfigJson(): String? = configJson
}
