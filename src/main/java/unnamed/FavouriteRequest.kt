package unnamed

/**
 * Adds a movie to (favoured true) or removes it from the user's favourites.
 */
class FavouriteRequest(val mediaItem: MediaItem, val favoured: Boolean) : TypedQuery<Any>()
