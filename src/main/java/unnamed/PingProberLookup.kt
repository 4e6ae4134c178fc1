package unnamed

/**
 * Builds PingProber reflectively; a failure is logged by class name, then rethrown.
 */
object PingProberLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(PingProber::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${PingProber::class.simpleName}")
        throw e
    }
}
