/*
 * Builds a WifiConnectQrRouter through instantiate on each call, logging a kernel error and
 * rethrowing if that fails.
 */
package unnamed

object WifiConnectQrRouterLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(WifiConnectQrRouter::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${WifiConnectQrRouter::class.simpleName}")
        throw e
    }
}
