/*
 * Builds a WifiRecordStore through instantiate on each call, logging a kernel error and rethrowing
 * if that fails.
 */
package unnamed

object WifiRecordStoreLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(WifiRecordStore::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${WifiRecordStore::class.simpleName}")
        throw e
    }
}
