/*
 * Builds a SentryLogger through instantiate on each call, logging a kernel error and rethrowing if
 * that fails.
 */
package unnamed

object SentryLoggerLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(SentryLogger::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${SentryLogger::class.simpleName}")
        throw e
    }
}
