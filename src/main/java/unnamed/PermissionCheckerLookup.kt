/*
 * Builds a PermissionChecker through instantiate on each call, logging a kernel error and
 * rethrowing if that fails.
 */
package unnamed

object PermissionCheckerLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(PermissionChecker::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${PermissionChecker::class.simpleName}")
        throw e
    }
}
