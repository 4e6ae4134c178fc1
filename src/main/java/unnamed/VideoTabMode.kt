package unnamed

/**
 * The second bottom tab: 0 hidden, 1 short videos, 2 movies (config field videoTabMode, short
 * videos when unset).
 */
private fun videoTabMode(): Int = AdConfigCache.get()?.videoTabMode ?: 1

fun isVideoTabEnabled(): Boolean = videoTabMode() != 0

fun isShortVideoMode(): Boolean = videoTabMode() == 1

fun isMovieMode(): Boolean = videoTabMode() == 2
