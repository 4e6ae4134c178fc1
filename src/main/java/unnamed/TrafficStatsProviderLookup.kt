/*
 * Builds a TrafficStatsProvider through instantiate on each call, logging a kernel error and
 * rethrowing if that fails.
 */
package unnamed

object TrafficStatsProviderLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(TrafficStatsProvider::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${TrafficStatsProvider::class.simpleName}")
        throw e
    }
}
