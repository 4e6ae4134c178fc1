/*
 * Builds a ScanRecordStore through instantiate on each call, logging a kernel error and rethrowing
 * if that fails.
 */
package unnamed

object ScanRecordStoreLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(ScanRecordStore::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${ScanRecordStore::class.simpleName}")
        throw e
    }
}
