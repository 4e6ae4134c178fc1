package unnamed

/**
 * Builds WifiScanner reflectively; a failure is logged by class name, then rethrown.
 */
object WifiScannerLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(WifiScanner::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${WifiScanner::class.simpleName}")
        throw e
    }
}
