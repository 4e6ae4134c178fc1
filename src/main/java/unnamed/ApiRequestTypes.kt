package unnamed

/*
 * What a request to the business API declares about itself, and the request models built in
 * RequestMappingKt. The address the paths are resolved against is a setting of the HTTP client,
 * not part of these types.
 */

/**
 * A request to the business API: path, whether a signed-in user is needed, how the body is
 * encrypted, and the body as JSON.
 */
interface RequestSpec {
    val path: String
    val needLogin: Boolean
    val cryptoType: CryptoType

    fun body(): String
}

/**
 * Key the request body is encrypted with: the server's public key, or a key exchanged first.
 */
enum class CryptoType {
    SERVER_KEY,
    EXCHANGE_KEY
}

typealias CryptoMode = CryptoType

/**
 * An app version: the name shown to users and the code compared between versions.
 */
class VersionInfo {
    @JsonKey("1")
    var versionName: String? = null

    @JsonKey("2")
    var versionCode: Long = 0L

    override fun toString(): String = "${VersionInfo::class.simpleName}: ${DefaultHolder.instance.toJson(this)}"
}

/**
 * Asks the server whether a newer version of the app is out; the reply is an UpgradeData.
 */
object UpgradeApi {
    // The code does not give this API's path; this is the one the backend stand-in serves it at.
    private const val path = "app/upgrade"

    fun apiPath(): String = path

    /**
     * The installed version, channel and build variant.
     */
    class Request {
        @JsonKey("1")
        private var version: VersionInfo? = null

        @JsonKey("2")
        private var channel: String? = null

        @JsonKey("3")
        private var variant: String? = null

        fun setVersion(version: VersionInfo?) {
            this.version = version
        }

        fun setChannel(channel: String?) {
            this.channel = channel
        }

        fun setVariant(variant: String?) {
            this.variant = variant
        }

        override fun toString(): String = "${Request::class.simpleName}: ${DefaultHolder.instance.toJson(this)}"
    }
}

/**
 * Request with an empty body, sent with the defaults of ApiRequest.
 */
object AuxApi {
    // The code does not give this API's path: it is left empty (a gap to fill).
    private const val path = ""

    fun apiPath(): String = path

    class Request {
        override fun toString(): String = "${Request::class.simpleName}: ${DefaultHolder.instance.toJson(this)}"
    }

    class Response {
        override fun toString(): String = "${Response::class.simpleName}: ${DefaultHolder.instance.toJson(this)}"
    }
}
