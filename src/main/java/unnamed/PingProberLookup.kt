/*
 * Builds a PingProber through instantiate on each call, logging a kernel error and rethrowing if
 * that fails.
 */
package unnamed

object PingProberLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(PingProber::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${PingProber::class.simpleName}")
        throw e
    }
}
