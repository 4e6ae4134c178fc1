/*
 * Builds an AppInitializer through instantiate on each call, logging a kernel error and rethrowing
 * if that fails.
 */
package unnamed

object AppInitializerLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(AppInitializer::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${AppInitializer::class.simpleName}")
        throw e
    }
}
