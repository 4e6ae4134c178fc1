package unnamed

/**
 * Builds ZMDataReporter reflectively; a failure is logged by class name, then rethrown.
 */
object ZMDataReporterLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(ZMDataReporter::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${ZMDataReporter::class.simpleName}")
        throw e
    }
}
