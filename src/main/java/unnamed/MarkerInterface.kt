/*
 * Marker type that adds nothing beyond what StableIdentifiable declares.
 */
package unnamed

interface MarkerInterface : StableIdentifiable
