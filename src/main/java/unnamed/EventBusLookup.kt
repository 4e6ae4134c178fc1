package unnamed

/**
 * Builds an EventBus through instantiate on each call, logging a kernel error and rethrowing if
 * that fails.
 */
object EventBusLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(EventBus::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${EventBus::class.simpleName}")
        throw e
    }
}
