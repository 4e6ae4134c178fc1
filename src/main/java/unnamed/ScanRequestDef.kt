package unnamed

/**
 * The "normal" config request: which request and scan type are asked for.
 */
object ScanRequestDef {
    // The code does not give this API's path: the config path of the business API.
    private const val API_NAME = "config/normal"

    fun apiName(): String = API_NAME

    class Builder {
        @FieldKey("1")
        private var requestId: String? = null

        @FieldKey("2")
        private var scanType: String? = null

        @FieldKey("3")
        private var category: String? = null

        @FieldKey("4")
        private var type: String? = null

        fun request_id(value: String) {
            requestId = value
        }

        fun scan_type(value: String) {
            scanType = value
        }

        fun setCategory(value: String) {
            category = value
        }

        fun setType(value: String) {
            type = value
        }
    }
}

/** The answer to the "normal" config request. */
class ScanRequestData
