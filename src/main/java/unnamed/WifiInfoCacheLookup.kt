package unnamed

/**
 * Builds WifiInfoCache reflectively; a failure is logged by class name, then rethrown.
 */
object WifiInfoCacheLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(WifiInfoCache::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${WifiInfoCache::class.simpleName}")
        throw e
    }
}
