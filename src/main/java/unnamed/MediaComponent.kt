package unnamed

/**
 * Marker of a media player component.
 */
interface MediaComponent
