package unnamed

typealias EpisodeProgress = EpisodeInfo
