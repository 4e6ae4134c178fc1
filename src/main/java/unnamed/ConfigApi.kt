package unnamed

/**
 * The configuration request: the configs stored on the device, as a JSON array, go to the
 * service.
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
        /**
         * The service's path for this request is not in the code, and this one is served by nothing:
         * nothing calls ConfigRequestFactory.createConfig, and the backend stand-in has no such route.
         */
        fun endpoint(): String = "app/config"
    }
}
