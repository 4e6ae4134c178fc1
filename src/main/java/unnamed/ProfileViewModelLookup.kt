/*
 * Builds a ProfileViewModel through instantiate on each call, logging a kernel error and
 * rethrowing if that fails.
 */
package unnamed

object ProfileViewModelLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(ProfileViewModel::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${ProfileViewModel::class.simpleName}")
        throw e
    }
}
