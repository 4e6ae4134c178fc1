package unnamed

/**
 * Builds WifiProbe reflectively; a failure is logged by class name, then rethrown.
 */
object WifiProbeLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(WifiProbe::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${WifiProbe::class.simpleName}")
        throw e
    }
}
