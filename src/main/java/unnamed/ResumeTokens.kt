package unnamed

/**
 * Token returned by a successful tryResume and passed back to completeResume.
 */
object ResumeTokens {
    @JvmField
    val resumeToken = Symbol("RESUME_TOKEN")
}
