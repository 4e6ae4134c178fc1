/*
 * Adds a suppressed exception through PlatformSupport, skipping a throwable that would suppress
 * itself.
 */
package unnamed

internal fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        PlatformSupport.addSuppressed(this, exception)
    }
}
