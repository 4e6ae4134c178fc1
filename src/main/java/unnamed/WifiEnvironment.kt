package unnamed

/**
 * What is sent with a password query: the networks in range and the environment details.
 */
class WifiEnvironment {
    @FieldKey("1")
    private var scans: List<Any?> = emptyList()

    @FieldKey("2")
    private var environments: List<Any?> = emptyList()

    fun setScans(value: List<Any?>) {
        scans = value
    }

    fun setEnvironments(value: List<Any?>) {
        environments = value
    }
}
