/*
 * Holds the endpoint path, POST method and request body for the movie recommend call.
 */
package unnamed

/**
 * 这是一个电影推荐的网络请求
 */

class MovieRecommendApi {
    companion object {
        val PATH = "/movie/recommend"
        val METHOD = HttpMethod.POST
    }

    class RecommendRequest {
        @field:FieldKey("1")
        var code = 0
    }
}
