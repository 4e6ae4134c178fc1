package unnamed

typealias PlayerView = IPlayerView
