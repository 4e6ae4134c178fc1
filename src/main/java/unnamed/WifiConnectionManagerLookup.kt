package unnamed

/**
 * Builds WifiConnectionManager reflectively; a failure is logged by class name, then rethrown.
 */
object WifiConnectionManagerLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(WifiConnectionManager::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${WifiConnectionManager::class.simpleName}")
        throw e
    }
}
