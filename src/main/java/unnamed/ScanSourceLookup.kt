package unnamed

/**
 * Builds ScanSource reflectively; a failure is logged by class name, then rethrown.
 */
object ScanSourceLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(ScanSource::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${ScanSource::class.simpleName}")
        throw e
    }
}
