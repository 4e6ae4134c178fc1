package unnamed

/**
 * Whether the app is in the foreground.
 */
interface AppState {
    val isForeground: Boolean
}
