package unnamed

typealias IOrmUserEpisodeInfo = MovieEpisodeSource
