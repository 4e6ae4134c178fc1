package unnamed

/**
 * Builds WifiConnector reflectively; a failure is logged by class name, then rethrown.
 */
object WifiConnectorLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(WifiConnector::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${WifiConnector::class.simpleName}")
        throw e
    }
}
