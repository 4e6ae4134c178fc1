/*
 * Initializer object that creates a new ReportInfo each time it is invoked.
 */
package unnamed

object UtilsLazyInit : () -> ReportInfo {
    override fun invoke(): ReportInfo = ReportInfo()
}
