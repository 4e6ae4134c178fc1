package unnamed

/**
 * Builds a ConfigStore through instantiate on each call, logging a kernel error and rethrowing if
 * that fails.
 */
object ConfigStoreLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(ConfigStore::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${ConfigStore::class.simpleName}")
        throw e
    }
}
