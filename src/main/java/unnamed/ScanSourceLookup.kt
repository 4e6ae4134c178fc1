/*
 * Builds a ScanSource through instantiate on each call, logging a kernel error and rethrowing if
 * that fails.
 */
package unnamed

object ScanSourceLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(ScanSource::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${ScanSource::class.simpleName}")
        throw e
    }
}
