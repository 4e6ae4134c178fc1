/*
 * Builds a WifiScanner through instantiate on each call, logging a kernel error and rethrowing if
 * that fails.
 */
package unnamed

object WifiScannerLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(WifiScanner::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${WifiScanner::class.simpleName}")
        throw e
    }
}
