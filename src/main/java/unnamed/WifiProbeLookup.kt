/*
 * Builds a WifiProbe through instantiate on each call, logging a kernel error and rethrowing if
 * that fails.
 */
package unnamed

object WifiProbeLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(WifiProbe::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${WifiProbe::class.simpleName}")
        throw e
    }
}
