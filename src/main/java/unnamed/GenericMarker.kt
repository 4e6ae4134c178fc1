/*
 * Empty interface whose type parameter R appears in no member.
 */
package unnamed

interface GenericMarker<R> {}
