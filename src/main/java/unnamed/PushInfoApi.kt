/*
 * Declares the push-info endpoint path and POST method, plus a request body holding one list.
 */
package unnamed

class PushInfoApi {
    companion object {
        val path = "/user/pushInfo"
        private val method = HttpMethod.POST
    }

    class PushInfoRequest {
        @JsonField("1")
        var infos: List<ConfigItem>? = null
    }
}
