/*
 * Builds a RecordStore through instantiate on each call, logging a kernel error and rethrowing if
 * that fails.
 */
package unnamed

object RecordStoreLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(RecordStore::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${RecordStore::class.simpleName}")
        throw e
    }
}
