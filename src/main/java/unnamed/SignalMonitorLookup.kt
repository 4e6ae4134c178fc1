/*
 * Builds a SignalMonitor through instantiate on each call, logging a kernel error and rethrowing
 * if that fails.
 */
package unnamed

object SignalMonitorLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(SignalMonitor::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${SignalMonitor::class.simpleName}")
        throw e
    }
}
