package unnamed

/**
 * Builds SentryLogger reflectively; a failure is logged by class name, then rethrown.
 */
object SentryLoggerLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(SentryLogger::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${SentryLogger::class.simpleName}")
        throw e
    }
}
