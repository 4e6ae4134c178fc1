package unnamed

/**
 * Builds ConfigStore reflectively; a failure is logged by class name, then rethrown.
 */
object ConfigStoreLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(ConfigStore::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${ConfigStore::class.simpleName}")
        throw e
    }
}
