package unnamed

/**
 * Rich content that carries a video url; getLabel returns the url.
 */
interface VideoUrlContent : RichContent
