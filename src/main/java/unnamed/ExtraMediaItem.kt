package unnamed

/**
 * A media item inserted into the episode pager after the current page.
 */
typealias ExtraMediaItem = MediaItem
