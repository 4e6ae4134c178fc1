package unnamed

/**
 * Builds TrafficStatsProvider reflectively; a failure is logged by class name, then rethrown.
 */
object TrafficStatsProviderLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(TrafficStatsProvider::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${TrafficStatsProvider::class.simpleName}")
        throw e
    }
}
