package unnamed

/**
 * Base of the API responses: the result code and message sent by the server.
 */
open class BaseResponse {
    @FieldKey("code")
    var code: String? = null

    @FieldKey("message")
    var message: String? = null
}
