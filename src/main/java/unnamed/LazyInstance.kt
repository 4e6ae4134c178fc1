package unnamed

/**
 * The shared ReportInfo instance (same as [instance]).
 */
fun getLazyInstance(): ReportInfo = instance
