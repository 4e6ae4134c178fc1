package unnamed

/**
 * The configuration request: the configs stored on the device, as a JSON array, go to the
 * service's config path.
 */
class ConfigApi {
    class ConfigBuilder {
        @JsonField("1")
        private var content: String = ""

        fun setContent(value: String) {
            content = value
        }
    }

    object ConfigKeys {
        private const val PATH = "/config/pull"

        fun endpoint(): String = PATH
    }
}
