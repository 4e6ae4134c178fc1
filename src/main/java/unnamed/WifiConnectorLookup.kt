/*
 * Builds a WifiConnector through instantiate on each call, logging a kernel error and rethrowing
 * if that fails.
 */
package unnamed

object WifiConnectorLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(WifiConnector::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${WifiConnector::class.simpleName}")
        throw e
    }
}
