/*
 * Treats the app as backgrounding whenever its state is not foreground.
 */
package unnamed

internal inline val AppState.IS_BACKGROUNDING: Boolean get() = !this.isForeground
