/*
 * Path, HTTP method and request body for deleting movie history entries.
 */
package unnamed

class MovieHistoryDelApi {
    companion object {
        val PATH = "/movie/historyDel"

        val METHOD = HttpMethod.POST
    }

    class HistoryDelRequest {
        @FieldKey("2")
        var ids: List<Int>? = null
    }
}
