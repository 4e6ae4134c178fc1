/*
 * Builds a WifiConnectionManager through instantiate on each call, logging a kernel error and
 * rethrowing if that fails.
 */
package unnamed

object WifiConnectionManagerLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(WifiConnectionManager::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${WifiConnectionManager::class.simpleName}")
        throw e
    }
}
