package unnamed

/**
 * Builds AppInitializer reflectively; a failure is logged by class name, then rethrown.
 */
object AppInitializerLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(AppInitializer::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${AppInitializer::class.simpleName}")
        throw e
    }
}
