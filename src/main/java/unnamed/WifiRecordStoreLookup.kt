package unnamed

/**
 * Builds WifiRecordStore reflectively; a failure is logged by class name, then rethrown.
 */
object WifiRecordStoreLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(WifiRecordStore::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${WifiRecordStore::class.simpleName}")
        throw e
    }
}
