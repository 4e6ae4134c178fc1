package unnamed

/**
 * Builds ScanRecordStore reflectively; a failure is logged by class name, then rethrown.
 */
object ScanRecordStoreLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(ScanRecordStore::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${ScanRecordStore::class.simpleName}")
        throw e
    }
}
