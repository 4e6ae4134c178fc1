package unnamed

/**
 * One page of a paged movie list request ({"1": page}).
 */
typealias PageRequest = MovieFavoriteListApi.PageRequest
