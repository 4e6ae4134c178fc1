package unnamed

/**
 * Builds RecordStore reflectively; a failure is logged by class name, then rethrown.
 */
object RecordStoreLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(RecordStore::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${RecordStore::class.simpleName}")
        throw e
    }
}
