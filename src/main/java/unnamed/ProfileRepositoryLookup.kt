/*
 * Builds a ProfileRepository through instantiate on each call, logging a kernel error and
 * rethrowing if that fails.
 */
package unnamed

object ProfileRepositoryLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(ProfileRepository::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${ProfileRepository::class.simpleName}")
        throw e
    }
}
