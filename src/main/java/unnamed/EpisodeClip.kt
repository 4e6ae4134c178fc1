package unnamed

typealias EpisodeClip = Episode
