/*
 * Reporting hooks whose default implementations ignore the given data.
 */
package unnamed

interface StatsReporter {
    fun reportEvent(data: Map<String, Any>) {}
    fun reportUserAction(data: Map<String, Any>) {}
}
