package unnamed

/**
 * Reply of the remote config request: the config as a JSON string, under key "1".
 */
class RemoteConfigData {
    @FieldKey("1")
    private var configJson: String? = null

    fun getConfigJson(): String? = configJson
}
