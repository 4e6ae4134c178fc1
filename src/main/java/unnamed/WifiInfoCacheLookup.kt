/*
 * Builds a WifiInfoCache through instantiate on each call, logging a kernel error and rethrowing
 * if that fails.
 */
package unnamed

object WifiInfoCacheLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(WifiInfoCache::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${WifiInfoCache::class.simpleName}")
        throw e
    }
}
