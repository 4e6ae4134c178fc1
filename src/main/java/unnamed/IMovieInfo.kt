package unnamed

typealias IMovieInfo = MediaItem
