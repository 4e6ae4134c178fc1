/*
 * Declares the path, HTTP method and paged request body for one endpoint.
 */
package unnamed

class MovieFavoriteListApi {
    class PageRequest {
        /**
         * Field key "1" carries the page number, which defaults to 0.
         */
        @FieldKey("1")
        var page: Int = 0
    }

    companion object {
        private val path: String = "/movie/favoriteList"

        @JvmField
        val httpMethod: HttpMethod = HttpMethod.POST

        fun path() = path
    }
}
