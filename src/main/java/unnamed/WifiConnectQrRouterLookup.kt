package unnamed

/**
 * Builds WifiConnectQrRouter reflectively; a failure is logged by class name, then rethrown.
 */
object WifiConnectQrRouterLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(WifiConnectQrRouter::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${WifiConnectQrRouter::class.simpleName}")
        throw e
    }
}
