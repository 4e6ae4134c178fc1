package unnamed

/**
 * Builds SignalMonitor reflectively; a failure is logged by class name, then rethrown.
 */
object SignalMonitorLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(SignalMonitor::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${SignalMonitor::class.simpleName}")
        throw e
    }
}
