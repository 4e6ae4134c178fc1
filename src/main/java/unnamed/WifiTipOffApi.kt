/*
 * Holds the path, POST method, request fields keyed 1, 2 and 7, and a response adding nothing to
 * BaseResponse.
 */
package unnamed

class WifiTipOffApi {
    companion object {
        val PATH = "/wifi/tipOff"
        val METHOD = HttpMethod.POST
    }

    class TipOffResponse : BaseResponse()

    class TipOffRequest {
        @field:FieldKey("1")
        var param1: String = ""

        @field:FieldKey("2")
        var param2: String = ""

        @field:FieldKey("7")
        var param7: String? = null
    }
}
