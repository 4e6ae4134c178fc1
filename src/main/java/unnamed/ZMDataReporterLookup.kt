/*
 * Builds a ZMDataReporter through instantiate on each call, logging a kernel error and rethrowing
 * if that fails.
 */
package unnamed

object ZMDataReporterLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(ZMDataReporter::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${ZMDataReporter::class.simpleName}")
        throw e
    }
}
