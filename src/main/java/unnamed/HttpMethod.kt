package unnamed

/**
 * HTTP request methods.
 */
enum class HttpMethod {
    GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS;

    companion object {
        /**
         * Whether a request with this method may carry a body (GET and HEAD may not).
         */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean = !(method == "GET" || method == "HEAD")
    }
}
