/*
 * Builds a WifiScanSource through instantiate on each call, logging a kernel error and rethrowing
 * if that fails.
 */
package unnamed

object WifiScanSourceLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(WifiScanSource::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${WifiScanSource::class.simpleName}")
        throw e
    }
}
