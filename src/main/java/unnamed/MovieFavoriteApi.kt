package unnamed

/**
 * Adding movies to and removing them from the favourites. The code names no path for either: these
 * are the backend stand-in's (see README).
 */
class MovieFavoriteApi {
    companion object {
        val ADD_PATH = "/movie/favoriteAdd"

        val DEL_PATH = "/movie/favoriteDel"
    }

    class FavoriteRequest {
        /**
         * The movie ids, under field key "2" as in MovieHistoryDelApi.
         */
        @FieldKey("2")
        var ids: List<Int>? = null
    }
}
