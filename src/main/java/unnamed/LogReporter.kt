package unnamed

/**
 * Writes a report, e.g. a table of registered classes, to the given log under a tag.
 */
object LogReporter {
    fun report(logger: Logger, tag: String, report: Any) {
        logger.log(tag, report)
    }
}
