/*
 * Builds a SnifferCard through instantiate on each call, logging a kernel error and rethrowing if
 * that fails.
 */
package unnamed

object SnifferCardLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(SnifferCard::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${SnifferCard::class.simpleName}")
        throw e
    }
}
