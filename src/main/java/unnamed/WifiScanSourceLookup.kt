package unnamed

/**
 * Builds WifiScanSource reflectively; a failure is logged by class name, then rethrown.
 */
object WifiScanSourceLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(WifiScanSource::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${WifiScanSource::class.simpleName}")
        throw e
    }
}
