package unnamed

/**
 * The PRD branch of the crash report tagging: no SDK tags are added there, so nothing is done.
 */
object ReleaseGuard {
    fun check() = Unit
}
