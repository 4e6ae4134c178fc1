package unnamed

/**
 * Builds EventBus reflectively; a failure is logged by class name, then rethrown.
 */
object EventBusLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(EventBus::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${EventBus::class.simpleName}")
        throw e
    }
}
