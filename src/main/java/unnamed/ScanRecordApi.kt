package unnamed

/**
 * The server's scan record API: the scanned networks are sent, the server answers with its score
 * and info for each one it knows.
 */
object ScanRecordApi {
    // The code does not give this API's path: this one is the backend stand-in's.
    const val PATH = "wifi/scanRecord"

    class Params {
        @FieldKey("1")
        private var items: List<ScanRecordItem> = emptyList()

        fun setItems(value: List<ScanRecordItem>) {
            items = value
        }

        fun getItems(): List<ScanRecordItem> = items
    }

    class Request : RequestSpec {
        private val params = Params()

        fun params(): Params = params

        override val path: String
            get() = PATH

        override val needLogin: Boolean = true

        override val cryptoType: CryptoType = CryptoType.SERVER_KEY

        override fun body(): String = JsonSafeParser.toJsonBody(params)
    }

    fun newRequest(): Request = Request()
}

/** One scanned network as sent to the server. */
class ScanRecordItem {
    @FieldKey("1")
    private var key: String = ""

    @FieldKey("2")
    private var bssid: String = ""

    @FieldKey("3")
    private var capabilities: String? = null

    fun setKey(value: String) {
        key = value
    }

    fun setBssid(value: String) {
        bssid = value
    }

    fun setCapabilities(value: String?) {
        capabilities = value
    }
}

/** The server's records of the scanned networks. */
class ScanRecordResult {
    class Record {
        @FieldKey("1")
        private var key: String? = null

        @FieldKey("2")
        private var score: Int? = null

        @FieldKey("3")
        private var info: String? = null

        fun key(): String? = key

        fun score(): Int? = score

        fun info(): String? = info
    }

    @FieldKey("1")
    private var records: List<Record>? = null

    fun records(): List<Record>? = records
}
